package app.ui.dialog

import android.content.DialogInterface

/** A cancel button: cancels the dialog. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
