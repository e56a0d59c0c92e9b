package app.ui.dialog

import android.content.DialogInterface

/** The phone call dialog's call button: runs the call action. */
class CallConfirmListener(private val onCall: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onCall()
    }
}
