package ps

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.permission.getLoadingDialog
import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity
import tw.com.ixralor.view.account.subPage.identityVerification.SendVerificationActivity
import zw.VerifyMethod

/**
 * SendVerificationActivity's observers: 0 a send went out (a phone goes on to the code entry
 * screen, an e-mail shows the resend block and waits out the countdown), 1 the loading dialog
 * while sending, 2 the message of a failed send.
 */
class ViewModelObserver(private val activity: SendVerificationActivity, private val caseId: Int) : Observer<Any> {
    private var loadingDialog: Dialog? = null

    override fun onChanged(value: Any) {
        when (caseId) {
            0 -> if (value == true) {
                if (activity.verifyMethod == VerifyMethod.PHONE.method) {
                    val intent = Intent(activity, EnterVerificationNumberActivity::class.java)
                    intent.putExtra("phoneNumber", activity.verifyAddress)
                    intent.putExtra("from", "resume_contact_info")
                    activity.startActivityForResult(intent, 101)
                } else {
                    activity.binding.llReSendBlock.visibility = View.VISIBLE
                    activity.binding.tvCountDown.visibility = View.VISIBLE
                    activity.setButtonEnabled(false)
                    activity.countDownTimer.start()
                }
            }
            1 -> {
                val dialog = loadingDialog ?: activity.getLoadingDialog().also { loadingDialog = it }
                if (value == true) dialog.show() else dialog.dismiss()
            }
            else -> if (value is String && value.isNotEmpty()) Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
        }
    }
}
