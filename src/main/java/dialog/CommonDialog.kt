package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import qm.OnOkPressedListener

/** A two-button message dialog: title, message, the ok and cancel texts and what each button does. */
class CommonDialog(private val activity: Activity) {
    var title = ""
    var message = ""
    var okText = ""
    var okListener: OnOkPressedListener? = null
    var cancelText = ""
    var cancelListener: OnOkPressedListener? = null
    var cancelable = true

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okText) { _, _ -> okListener?.onOkPressed() }
            .setNegativeButton(cancelText) { _, _ -> cancelListener?.onOkPressed() }
            .setCancelable(cancelable)
            .show()
    }
}
