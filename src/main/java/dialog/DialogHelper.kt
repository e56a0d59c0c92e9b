package dialog

import android.app.Activity
import app.ui.permission.getCheckDialog
import tw.com.ixralor.R

/** Dialogs of the resume editing screens. */
object DialogHelper {
    /** Asks before leaving an edit with unsaved changes; confirming runs onConfirm. */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, onConfirm: () -> Unit) {
        activity.getCheckDialog(
            onConfirm,
            confirmString = activity.getString(R.string.leave),
            title = activity.getString(R.string.QuickMessageLeaveTitle),
            content = activity.getString(R.string.QuickMessageLeaveMessage)
        ).show()
    }
}
