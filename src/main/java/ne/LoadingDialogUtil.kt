package ne

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** The plain waiting dialog a page shows while it reads. */
object LoadingDialogUtil {
    @JvmStatic
    fun createLoadingDialog(context: Context): Dialog = Dialog(context).apply {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
