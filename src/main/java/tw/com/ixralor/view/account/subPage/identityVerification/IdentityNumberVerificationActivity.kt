package tw.com.ixralor.view.account.subPage.identityVerification

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import app.account.verification.AgreementLinkSpan
import app.account.verification.IdentityLoadingObserver
import app.account.verification.IdentityNumberFocusListener
import app.account.verification.IdentityNumberWatcher
import app.account.verification.NetworkErrorObserver
import app.account.verification.SubmitClickListener
import app.account.verification.ToastMessageObserver
import app.ids.ViewIds
import app.login.rx.IdentityVerificationViewModel
import app.ui.permission.getLoadingDialog
import app.ui.permission.getNetworkErrorDialog
import app.ui.permission.intentToActivityRightIn
import app.viewmodel.factory.MainViewModelFactory

import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import unnamed.IdentityVerificationClickListener
import unnamed.IdentityVerificationObserver

/**
 * Identity number step of a login that needs the member verified (LoginActivity and
 * RegisterActivity start it with the extras loginWay, IdentityNumber and AppleUserID). Written
 * from its callers: the handlers of app.account.verification and unnamed.IdentityVerification*
 * read these values and call the steps below.
 */
class IdentityNumberVerificationActivity : CheckAPIActivity() {

    /** What the submit button sends (SubmitClickListener switches on the ordinal). */
    enum class Stage { IDENTITY_NUMBER, ENTER_PASSWORD, SEND_CODE, NEW_ACCOUNT }

    val viewModel: IdentityVerificationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, MainViewModelFactory.factory).get(IdentityVerificationViewModel::class.java)
    }
    @JvmField var loginWay = ""
    @JvmField var identityNumber = ""
    @JvmField var appleUserId: String? = ""
    @JvmField var stage = Stage.IDENTITY_NUMBER
    lateinit var loadingDialog: Dialog
    lateinit var networkErrorDialog: Dialog
    /** A Taiwanese identity number: a letter, 1 or 2, eight digits (as the login screens check it). */
    private val identityNumberFormat = Regex("[a-zA-Z][1-2][0-9]{8}")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_identity_number_verification_activity)
        loginWay = intent.getStringExtra("loginWay") ?: ""
        identityNumber = intent.getStringExtra("IdentityNumber") ?: ""
        // Only an Apple login hands one over; the others send "" with the phone code.
        appleUserId = intent.getStringExtra("AppleUserID") ?: ""
        loadingDialog = getLoadingDialog()
        networkErrorDialog = getNetworkErrorDialog()

        viewModel.verifyTriggered.observe(this, IdentityVerificationObserver<Any>(0, this))
        viewModel.verifySuccess.observe(this, IdentityVerificationObserver<Any>(1, this))
        viewModel.notVerified.observe(this, IdentityVerificationObserver<Any>(2, this))
        viewModel.loading.observe(this, IdentityVerificationObserver<Any>(3, this))
        viewModel.loginSuccess.observe(this, IdentityVerificationObserver<Any>(4, this))
        viewModel.loginFailed.observe(this, IdentityVerificationObserver<Any>(5, this))
        viewModel.status.observe(this, IdentityLoadingObserver<Any>(this))
        viewModel.verifyFailed.observe(this, NetworkErrorObserver<Any>(this))
        viewModel.errorMessage.observe(this, ToastMessageObserver<Any>(this))
        viewModel.message.observe(this, ToastMessageObserver<Any>(this))

        val identityField = findViewById<EditText>(ViewIds.editTextIdentityNumber)
        identityField.addTextChangedListener(IdentityNumberWatcher(this))
        identityField.onFocusChangeListener = IdentityNumberFocusListener(this)
        findViewById<Button>(ViewIds.btnSendIdentityInfo).setOnClickListener(SubmitClickListener(this))
        findViewById<TextView>(ViewIds.textForgetPassword).setOnClickListener(IdentityVerificationClickListener(0, this))
        findViewById<ImageButton>(ViewIds.backImage).setOnClickListener(IdentityVerificationClickListener(1, this))
        findViewById<View>(ViewIds.RegisterCheckIcon).setOnClickListener { it.isSelected = !it.isSelected }
        setupRuleLabel()

        // The register screen hands over the number it already has.
        identityField.setText(identityNumber)
        handleNextStep()
    }

    /** Links the terms in the rule label to their pages. */
    private fun setupRuleLabel() {
        val repository = viewModel.memberRepository
        val label = SpannableString(getString(R.string.accountRegisterAgreeRuleLabel))
        listOf(
            "服務條款" to repository.serviceTermsUrl(),
            "求職規約" to repository.jobRulesUrl(),
            "免責聲明" to repository.disclaimerUrl(),
            "隱私權聲明" to repository.privacyPolicyUrl()
        ).forEach {
            val start = label.indexOf(it.first)
            if (start >= 0) {
                label.setSpan(AgreementLinkSpan(this, it.second, it.first), start, start + it.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val ruleLabel = findViewById<TextView>(ViewIds.ruleLabel)
        ruleLabel.text = label
        ruleLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    /** The send button is open once the identity number (or the one handed over) is well formed. */
    fun handleNextStep() {
        val typed = findViewById<EditText>(ViewIds.editTextIdentityNumber).text.toString().trim()
        if (stage != Stage.IDENTITY_NUMBER || identityNumberFormat.matches(typed)) {
            enableSendButton()
        } else {
            disableSendButton()
        }
    }

    fun showIdentityNumberError(number: String) {
        findViewById<TextView>(ViewIds.IdentityNumberErrorText).text =
            if (identityNumberFormat.matches(number)) "" else getString(R.string.checkTWPID)
    }

    fun enableSendButton() {
        findViewById<Button>(ViewIds.btnSendIdentityInfo).isEnabled = true
    }

    fun disableSendButton() {
        findViewById<Button>(ViewIds.btnSendIdentityInfo).isEnabled = false
    }

    /** The number belongs to a verified member: the password binds the third-party login to it. */
    fun showEnterPasswordStep() {
        stage = Stage.ENTER_PASSWORD
        loadingDialog.cancel()
        findViewById<TextView>(ViewIds.textIdentityRemind).text = viewModel.verifyMessage.value ?: ""
        findViewById<View>(ViewIds.editTextEnterPassword).visibility = View.VISIBLE
        findViewById<View>(ViewIds.textForgetPassword).visibility = View.VISIBLE
        handleNextStep()
    }

    /** No member holds the number: a phone code starts a new account (with the terms when signed in elsewhere). */
    fun showNewAccountStep() {
        stage = if (loginWay == "") Stage.SEND_CODE else Stage.NEW_ACCOUNT
        loadingDialog.cancel()
        findViewById<View>(ViewIds.editTextEnterPhoneNumber).visibility = View.VISIBLE
        if (stage == Stage.NEW_ACCOUNT) {
            findViewById<View>(ViewIds.RegisterCheckIcon).visibility = View.VISIBLE
            findViewById<View>(ViewIds.ruleLabel).visibility = View.VISIBLE
        }
        handleNextStep()
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    /** The code was sent: the next screen takes it for the entered phone number. */
    fun createVerificationNumberIntent() {
        val intent = Intent(this, EnterVerificationNumberActivity::class.java)
        intent.putExtra(EnterVerificationNumberActivity.getPhoneNumberKey(),
            findViewById<EditText>(ViewIds.editTextEnterPhoneNumber).text.toString())
        intentToActivityRightIn(intent)
    }
}
