package uw

import android.content.Intent
import i6.ActivityNavigator
import tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit.ResumeStudentCommunityEditActivity
import tw.com.ixralor.view.resumeBear.resumeStudentCommunityHome.ResumeStudentCommunityHomeActivity

/** Opens the club edit page of an entry (a null id: a new one) through the list's launcher. */
class ActivityCallback(val activity: ResumeStudentCommunityHomeActivity) {
    fun add(resumeId: String, communityId: String?) {
        val intent = Intent(activity, ResumeStudentCommunityEditActivity::class.java)
        intent.putExtra("resumeId", resumeId)
        communityId?.let { intent.putExtra("communityId", it) }
        activity.activityResultLauncher.launch(intent)
        ActivityNavigator.startTransition(activity)
    }
}
