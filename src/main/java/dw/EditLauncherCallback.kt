package dw

import android.content.Intent
import i6.ActivityNavigator
import tw.com.ixralor.view.resumeBear.resumeEducationEdit.ResumeEducationEditActivity
import tw.com.ixralor.view.resumeBear.resumeEducationHome.ResumeEducationHomeActivity

/**
 * Opens the education edit page through the list's edit launcher, so the list
 * reloads when it returns RESULT_OK. A new entry has no id and no total.
 */
class EditLauncherCallback(private val activity: ResumeEducationHomeActivity) {
    fun launchEdit(resumeId: String, educationId: Int?, total: Int?, hasWarning: Boolean) {
        val intent = Intent(activity, ResumeEducationEditActivity::class.java)
            .putExtra("resumeId", resumeId)
            .putExtra("educationId", educationId?.toString() ?: "")
            .putExtra("educationTotalAmount", total ?: 0)
            .putExtra("haveWarning", hasWarning)
        activity.editLauncher.launch(intent)
        ActivityNavigator.slideIn(activity)
    }
}
