package app.ui.dialog

import android.content.DialogInterface

/** The network error dialog's retry button: runs the retry action. */
class RetryClickListener(private val retry: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        retry()
    }
}
