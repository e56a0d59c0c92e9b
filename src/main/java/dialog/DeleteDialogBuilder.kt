package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** A delete confirmation set up by its properties, then shown: confirm runs onConfirm, cancel onCancel (null only closes). */
class DeleteDialogBuilder(private val activity: Activity) {
    var title = ""
    var msg = ""
    var positiveText = ""
    var negativeText = ""
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(positiveText) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(negativeText) { _, _ -> onCancel?.invoke() }
            .show()
    }
}
