package subscribedialog

import android.app.Dialog
import android.view.View

/** Case 0: the close icon closes the dialog; case 1: "open settings" runs onSecondAction, then closes it. */
class SubscribeDialogClickListener(private val helper: SubscribeDialog, private val dialog: Dialog, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (case == 1) helper.onSecondAction()
        dialog.dismiss()
    }
}
