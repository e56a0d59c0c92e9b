package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The screens' error sheet: the message and one button named by the action; the button leaves the
 * screen (back to the page that opened it: home, or the list that queries again).
 */
fun Activity.showActionSheet(activity: Activity, action: String, message: String?) {
    AlertDialog.Builder(activity)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(action) { dialog, _ ->
            dialog.dismiss()
            activity.finish()
        }
        .show()
}
