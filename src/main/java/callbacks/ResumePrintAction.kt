package callbacks

import android.app.AlertDialog
import android.content.Intent
import android.widget.Toast
import tw.com.ixralor.R
import tw.com.ixralor.view.account.subPage.LoginActivity
import tw.com.ixralor.view.resumeBear.resumeCenter.ResumePrintActivity
import viewmodel.ApiState

/**
 * The print screen's actions: 0 follows the print call (loading dialog; a success shows the
 * pick-up code and last day, a refusal the server's message), 1 a refused login (its message, then
 * the login screen), 2 the print button (sends the resume to the picked store).
 */
class ResumePrintAction(private val activity: ResumePrintActivity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> when (value as ApiState) {
                ApiState.LOADING -> activity.loadingDialog?.show()
                ApiState.SUCCESS -> {
                    activity.loadingDialog?.dismiss()
                    val print = activity.viewModel.cloudPrint
                    AlertDialog.Builder(activity).setTitle(R.string.printCodeTitle)
                        .setMessage(activity.getString(R.string.printCodeContent, print.pincode, print.deadline))
                        .setPositiveButton(R.string.utilsMenuOk, null).show()
                }
                ApiState.FAIL -> {
                    activity.loadingDialog?.dismiss()
                    val message = activity.viewModel.message.value?.second?.content.orEmpty()
                    if (message.isNotEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                if ((value as String).isNotEmpty()) Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
            2 -> activity.viewModel.printResume(activity.resumeId, activity.printType)
        }
    }
}
