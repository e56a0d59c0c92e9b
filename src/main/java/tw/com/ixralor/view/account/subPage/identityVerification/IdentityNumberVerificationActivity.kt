package tw.com.ixralor.view.account.subPage.identityVerification

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import app.login.rx.IdentityVerificationViewModel
import app.viewmodel.factory.MainViewModelFactory

import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity

/**
 * Identity number step of a login that needs the member verified (LoginActivity starts it with
 * the extras loginWay, IdentityNumber and AppleUserID). Written from its callers: they read
 * these values and the view model.
 */
class IdentityNumberVerificationActivity : CheckAPIActivity() {

    val viewModel: IdentityVerificationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, MainViewModelFactory.factory).get(IdentityVerificationViewModel::class.java)
    }
    var loginWay = ""
    var identityNumber = ""
    var appleUserId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_identity_number_verification_activity)
        loginWay = intent.getStringExtra("loginWay") ?: ""
        identityNumber = intent.getStringExtra("IdentityNumber") ?: ""
        appleUserId = intent.getStringExtra("AppleUserID")
    }
}
