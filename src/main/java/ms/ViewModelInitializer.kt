package ms

import androidx.lifecycle.ViewModelProvider
import mx.SendVerificationViewModel
import tw.com.ixralor.view.account.subPage.identityVerification.SendVerificationActivity

/** Gets SendVerificationActivity's view model from its store (case 3). */
class ViewModelInitializer(private val activity: SendVerificationActivity, private val caseId: Int) : () -> SendVerificationViewModel {
    override fun invoke(): SendVerificationViewModel =
        ViewModelProvider(activity)[SendVerificationViewModel::class.java]
}
