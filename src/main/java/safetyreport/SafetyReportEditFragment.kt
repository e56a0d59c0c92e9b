/*
 * Fills the interview editor from a view model shared with the hosting activity, sends the typed
 * fields to start a record, and moves to the share page once the view model reports the saved
 * record id. The job, company and record ids come from the fragment arguments, with "" when
 * absent. The observers are tied to the view's lifecycle, so they stop when the view is destroyed.
 * The looked-up views live in binding from onViewCreated until onDestroyView, and
 * CurrentPlaceHelper reaches the address field through it.
 */
package safetyreport

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import factory.ViewModelFactory
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetSafetyInterviewEditData
import tw.com.ixralor.model.data.requestParameter.StartUpSafetyInterviewData
import tw.com.ixralor.view.safetyReport.SafetyReportActivity
import viewmodel.SafetyReportViewModel

/**
 * The safety report's editor: the job and company of the interview, and when, where and any remark.
 * Saving keeps the report as a record and opens the share page for it.
 */
class SafetyReportEditFragment : Fragment() {
    /**
     * Taken from the arguments only while still empty, so a record id the host sets before the
     * view is made wins over the argument.
     */
    var recordId = ""
    var parentActivity: SafetyReportActivity? = null
    var cpHelper: CurrentPlaceHelper? = null
    /**
     * Null before onViewCreated and after onDestroyView; CurrentPlaceHelper returns without
     * writing when it finds null here.
     */
    var binding: Views? = null

    class Views(root: View) {
        val tvJobName: TextView = root.findViewById(R.id.tvSafetyJobName)
        val tvCompanyName: TextView = root.findViewById(R.id.tvSafetyCompanyName)
        val etInterviewTime: EditText = root.findViewById(R.id.etInterviewTime)
        val etInterviewArea: EditText = root.findViewById(R.id.etInterviewArea)
        val etInterviewAddress: EditText = root.findViewById(R.id.etInterviewAddress)
        val etInterviewRemark: EditText = root.findViewById(R.id.etInterviewRemark)
        val btnSubmit: View = root.findViewById(R.id.btnSafetySubmit)
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached. Scoping to the activity
     * gives this page and the share page the same view model instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory.instance)[SafetyReportViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_safety_report_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val views = Views(view)
        binding = views
        val jobId = arguments?.getString("jobId") ?: ""
        if (recordId.isEmpty()) recordId = arguments?.getString("recordId") ?: ""
        // Each emission overwrites every editable field, so a fresh load replaces whatever the
        // member has typed.
        viewModel.editData.observe(viewLifecycleOwner) {
            views.tvJobName.text = it.jobName
            views.tvCompanyName.text = it.companyName
            views.etInterviewTime.setText(it.interviewTime.value)
            views.etInterviewArea.setText(it.interviewArea.value)
            views.etInterviewAddress.setText(it.interviewAddress.value)
            views.etInterviewRemark.setText(it.interviewRemark.value)
        }
        // A saved record id switches the host to the share page for that id. With no
        // parentActivity set, nothing happens.
        viewModel.savedRecordId.observe(viewLifecycleOwner) {
            parentActivity?.openPage(PageType.SAFETY_REPORT_SHARE, it)
        }
        // Empty messages are skipped so that clearing the message shows no blank toast.
        viewModel.message.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        views.btnSubmit.setOnClickListener {
            // The fields go as typed, with no check here. The companyId argument is not part of
            // this request; only jobId is.
            viewModel.startUp(StartUpSafetyInterviewData(jobId, views.etInterviewTime.text.toString(),
                views.etInterviewArea.text.toString(), views.etInterviewAddress.text.toString(),
                views.etInterviewRemark.text.toString()))
        }
        // Missing arguments become "", so a new report is asked for with an empty record id.
        viewModel.getEditData(GetSafetyInterviewEditData(jobId, arguments?.getString("companyId") ?: "", recordId))

        // The address can start from where the member is: with a location permission at once,
        // otherwise once the activity hears the permission was granted.
        cpHelper = CurrentPlaceHelper(this)
        // Either permission counts, so coarse location alone is enough to read a position.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
        // If the loaded edit data arrives after this, its address replaces the position written
        // here, because the editData observer calls setText unconditionally.
        if (granted) cpHelper?.requestLocation()
        else ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so nothing outside the view's lifecycle, such as CurrentPlaceHelper, touches
        // views of a destroyed layout.
        binding = null
    }
}
