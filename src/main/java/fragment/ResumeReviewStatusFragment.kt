/*
 * Shows the resume review's failure text from the activity-scoped ResumeReviewViewModel's
 * mainResultStatusData, rewritten on each value while the view lives.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.main.fragment.BaseAnalyticsFragment
import tw.com.ixralor.R
import tw.com.ixralor.ui.resumeResview.ResumeReviewViewModel

/** The resume review's failure page: the request's error message, else "連線失敗". */
class ResumeReviewStatusFragment : BaseAnalyticsFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_resume_review_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root itself is cast to TextView; a null message falls back to the
        // connection-failed string.
        ViewModelProvider(requireActivity())[ResumeReviewViewModel::class.java].mainResultStatusData.observe(viewLifecycleOwner) {
            (view as TextView).text = it.message ?: getString(R.string.apiErrorConnectFailed)
        }
    }

    override fun onVisibleResume() {
    }
}
