/*
 * The first survey step. Each of its three reason buttons stores its reason in the shared survey
 * data and asks the listener for the next step.
 */
package surveyfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import reason.CloseResumeReason
import surveylistener.FragmentListener
import tw.com.ixralor.R
import viewmodel.CloseResumeViewModel

/** The survey's first step: why the resume is closed; a picked reason goes on to the next step. */
class ReasonFragment : Fragment() {
    var listener: FragmentListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.survey_reason, container, false)
        val viewModel = ViewModelProvider(requireActivity())[CloseResumeViewModel::class.java]
        // One handler is set per button, paired by view id with its reason.
        mapOf(R.id.surveyReasonFoundJob to CloseResumeReason.FOUND_JOB, R.id.surveyReasonNotLooking to CloseResumeReason.NOT_LOOKING,
            R.id.surveyReasonOther to CloseResumeReason.OTHER).forEach { (id, reason) ->
            view.findViewById<View>(id).setOnClickListener {
                // The reason is stored before next, because the listener reads it to pick the
                // intro for a found job or the main step otherwise.
                viewModel.data.reason = reason
                listener?.next(this)
            }
        }
        return view
    }
}
