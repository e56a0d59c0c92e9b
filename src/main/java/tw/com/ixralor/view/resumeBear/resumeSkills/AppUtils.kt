package tw.com.ixralor.view.resumeBear.resumeSkills

import android.app.Activity
import android.content.Context
import android.content.Intent
import i6.ActivityNavigator
import tw.com.ixralor.R
import tw.com.ixralor.view.resumeBear.resumeCenter.ResumeCenterActivity

/** The skill pages' short messages and exits. */
object AppUtils {
    /** A failed save's message. */
    fun showSnackBar(result: Resource, activity: Activity) = showMessage(activity, result.message)

    /** A message of the page's own (source is who tells it). */
    fun showSnackBar(source: Any, activity: Activity, message: String) = showMessage(activity, message)

    /** Closes the page the context is. */
    fun goBack(context: Context) {
        (context as? Activity)?.let { ActivityNavigator.goBack(it) }
    }
}

object ResultCode {
    fun showSnackBar(activity: Activity, message: String) = showMessage(activity, message)
}

/** Shows the message (a failed save's when none is given). */
fun showSnackBar(activity: Activity, message: String = "") = showMessage(activity, message)

private fun showMessage(activity: Activity, message: String) =
    ActivityNavigator.showMessage(activity, message.ifEmpty { "儲存失敗，請稍後再試" })

/** Opens the member's resumes (the resume centre), from any context. */
fun openHunter(context: Context) {
    context.startActivity(Intent(context, ResumeCenterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Leaves the page with the result code, sliding down. */
fun Activity.goBackToHunter(resultCode: Int) {
    setResult(resultCode)
    finish()
    overridePendingTransition(R.anim.no_change, R.anim.bottom_out)
}
