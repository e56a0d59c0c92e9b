package uw

import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseCommunityData
import tw.com.ixralor.view.resumeBear.resumeStudentCommunityHome.ResumeStudentCommunityHomeActivity

/** The club list's observers: 0 the entries (the list), 1 the load failed (the screen closes). */
class ObserverAction(private val activity: ResumeStudentCommunityHomeActivity, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (case) {
            0 -> activity.adapter.setData(value as List<GetResumeEditIndexResponseCommunityData>)
            1 -> if (value == true) activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
