/*
 * Shows the share text of one record, read from the activity-scoped view model, and hands that
 * text to the system share chooser. The host sets recordId before the view is created, and the
 * content is requested only after the text and message observers are registered.
 */
package safetyreport

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import factory.ViewModelFactory
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetSafetyInterviewShareContentData
import tw.com.ixralor.view.safetyReport.SafetyReportActivity
import viewmodel.SafetyReportViewModel

/** The safety report's share page: the report's text, sent on through any app that shares text. */
class SafetyReportShareFragment : Fragment() {
    /**
     * Read only when the view is created, so it has to be set before then; left as "", it asks for
     * the content of an empty record id.
     */
    var recordId = ""
    var parentActivity: SafetyReportActivity? = null

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory.instance)[SafetyReportViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_safety_report_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val content: TextView = view.findViewById(R.id.tvShareContent)
        // The button sends the TextView's current text, so a tap before the content arrives shares
        // whatever the layout shows.
        viewModel.shareContent.observe(viewLifecycleOwner) { content.text = it }
        viewModel.message.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        view.findViewById<View>(R.id.btnShareReport).setOnClickListener {
            // A null chooser title leaves the system's default heading.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content.text.toString())
            startActivity(Intent.createChooser(send, null))
        }
        viewModel.getShareContent(GetSafetyInterviewShareContentData(recordId))
    }
}
