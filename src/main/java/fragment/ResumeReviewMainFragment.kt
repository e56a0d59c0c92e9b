/*
 * Fills the resume review's content page from the activity-scoped ResumeReviewViewModel. Each new
 * mainResultData value rewrites the name line and a multi-line summary; until one arrives, the
 * text views keep their layout contents.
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

/** The resume review's content: the loaded resume's name, contact, school, latest and wanted job (the screen's view model holds the resume). */
class ResumeReviewMainFragment : BaseAnalyticsFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_resume_review_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoping to the activity shares one view model instance among its fragments;
        // viewLifecycleOwner stops updates once this view is destroyed.
        ViewModelProvider(requireActivity())[ResumeReviewViewModel::class.java].mainResultData.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvResumeReviewName).text = it.data.name
            view.findViewById<TextView>(R.id.tvResumeReviewContent).text = with(it.data) {
                // Label and value pairs with a null or blank value are dropped and the rest joined
                // one per line. The empty first label gives, e.g., gender "男" with age null the
                // line "男"; both null gives a blank, dropped line.
                listOf("" to listOfNotNull(gender, age).joinToString(" "), "聯絡地區：" to contactLocation, "手機：" to mobile, "Email：" to email,
                    "學歷：" to education, "最近工作：" to latestJob, "希望職稱：" to jobName, "希望地點：" to jobLocation,
                    "希望待遇：" to hopePayment, "可上班日：" to workStart).filter { (_, value) -> !value.isNullOrBlank() }
                    .joinToString("\n") { (label, value) -> label + value }
            }
        }
    }

    override fun onVisibleResume() {
    }
}
