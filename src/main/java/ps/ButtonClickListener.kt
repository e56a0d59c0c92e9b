package ps

import android.view.View
import tw.com.ixralor.view.account.subPage.identityVerification.SendVerificationActivity

/** SendVerificationActivity's send button: 0 sends the text code to the phone, 1 the letter to the e-mail address. */
class ButtonClickListener(private val activity: SendVerificationActivity, private val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (caseId == 0) activity.viewModel.sendPhoneCode(activity.verifyAddress)
        else activity.viewModel.sendMail(activity.verifyAddress)
    }
}
