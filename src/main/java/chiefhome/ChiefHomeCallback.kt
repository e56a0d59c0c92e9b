package chiefhome

import android.content.Intent
import i6.ActivityNavigator
import tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit.ResumeStudentChiefEditActivity
import tw.com.ixralor.view.resumeBear.resumeStudentChiefHome.ResumeStudentChiefHomeActivity

/** Opens the edit page of a chief entry (a null id: a new one); the list reloads when it returns. */
class ChiefHomeCallback(val activity: ResumeStudentChiefHomeActivity) {
    fun openEditPage(resumeId: String, chiefId: String?) {
        val intent = Intent(activity, ResumeStudentChiefEditActivity::class.java)
        intent.putExtra("resumeId", resumeId)
        chiefId?.let { intent.putExtra("chiefId", it) }
        activity.resultLauncher.launch(intent)
        ActivityNavigator.startTransition(activity)
    }
}
