/*
 * The survey's last step reads and writes the activity-scoped survey data. Its company row is
 * shown only for a found job. The row's text is refreshed whenever the step is shown again after
 * the company search.
 */
package surveyfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import reason.CloseResumeReason
import surveylistener.FragmentListener
import tw.com.ixralor.R
import viewmodel.CloseResumeViewModel

/**
 * The survey's last step: for a found job, the company joined (its row opens the company search),
 * and a message; submit sends the answers.
 */
class MainFragment : Fragment() {
    var listener: FragmentListener? = null
    /**
     * Lazy because requireActivity only works once the fragment is attached; it is first used in
     * onCreateView.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[CloseResumeViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.survey_main, container, false)
        // Calling next from this step opens the company search, as FragmentListener routes it.
        view.findViewById<View>(R.id.surveyCompany).setOnClickListener { listener?.next(this) }
        view.findViewById<View>(R.id.surveySubmit).setOnClickListener {
            // The message is read only at submit, just before the answers go out.
            viewModel.data.message = view.findViewById<EditText>(R.id.surveyMessage).text.toString().trim()
            listener?.submit()
        }
        showCompany(view)
        return view
    }

    /**
     * Steps are hidden and shown rather than rebuilt, so onCreateView does not run again; this
     * refresh picks up a company chosen in the search.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) view?.let { showCompany(it) }
    }

    private fun showCompany(view: View) {
        val company = view.findViewById<TextView>(R.id.surveyCompany)
        company.isVisible = viewModel.data.reason == CloseResumeReason.FOUND_JOB
        // An empty company name shows the pick-a-company prompt instead.
        company.text = viewModel.companyName.ifEmpty { getString(R.string.surveyPickCompany) }
    }
}
