package nr

import android.os.CountDownTimer
import android.view.View
import tw.com.ixralor.view.account.subPage.identityVerification.SendVerificationActivity

/**
 * SendVerificationActivity's resend wait (case 2): 90 s, shown as "(Ns)"; when it ends the
 * countdown hides and the send button can be tapped again.
 */
class ResendCountDownTimer(private val activity: SendVerificationActivity, private val caseId: Int) :
    CountDownTimer(90_000, 1_000) {
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.tvCountDown.text = "(${millisUntilFinished / 1000}s)"
    }

    override fun onFinish() {
        activity.binding.tvCountDown.visibility = View.GONE
        activity.setButtonEnabled(true)
    }
}
