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

/** The resume review's content: the loaded resume's name (the screen's view model holds the resume). */
class ResumeReviewMainFragment : BaseAnalyticsFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_resume_review_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewModelProvider(requireActivity())[ResumeReviewViewModel::class.java].mainResultData.observe(viewLifecycleOwner) {
            (view as TextView).text = it.data.name
        }
    }

    override fun onVisibleResume() {
    }
}
