package dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A two-button dialog set up by its properties, then shown: the positive button runs positiveFun, the
 * negative one negativeFun (null only closes the dialog).
 */
class AlertDialogBuilder(private val activity: Activity) {
    var title = ""
    var message = ""
    var positiveLabel = ""
    var positiveFun: DialogInterface.OnClickListener? = null
    var negativeLabel = ""
    var negativeFun: DialogInterface.OnClickListener? = null

    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveLabel, positiveFun)
        .setNegativeButton(negativeLabel, negativeFun)
        .show()
}
