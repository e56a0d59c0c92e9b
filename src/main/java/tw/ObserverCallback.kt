package tw

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import i6.ActivityNavigator
import tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit.ResumeStudentCommunityEditActivity

/**
 * The club edit page's observers: 0 saved or deleted (back to the list with RESULT_OK and NextPage
 * "edit", so it reloads), 1 loading (the dialog), 2 the page closes.
 */
class ObserverCallback(private val activity: ResumeStudentCommunityEditActivity, private val case: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (case) {
            0 -> if (value) {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("NextPage", "edit"))
                ActivityNavigator.closeActivity(activity)
            }
            1 -> if (value) activity.loadingDialog?.show() else activity.loadingDialog?.dismiss()
            2 -> if (value) ActivityNavigator.closeActivity(activity)
        }
    }
}
