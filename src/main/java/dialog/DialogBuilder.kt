package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** A notice dialog: title, text (attr), an icon, the right (confirm) button and, unless null, a left one; both close it. */
class DialogBuilder(private val activity: Activity) {
    var title = ""
    var attr = ""
    var btnRight = ""
    var btnLeft: String? = ""
    private var icon = 0

    fun setIcon(resId: Int) {
        icon = resId
    }

    fun show() {
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(attr).setIcon(icon)
            .setPositiveButton(btnRight) { dialog, _ -> dialog.dismiss() }
        btnLeft?.let { builder.setNegativeButton(it) { dialog, _ -> dialog.dismiss() } }
        builder.show()
    }
}
