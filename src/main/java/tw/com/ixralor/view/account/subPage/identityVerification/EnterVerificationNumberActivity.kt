/*
 * Screen for entering a verification code split across four text fields. onCreate reads the phone
 * number from the launching intent, starts a 90-second resend countdown and hands this activity to
 * helper watchers, key listeners, click listeners and LiveData observers. Those helpers call back
 * into the public methods here to move focus, tint fields, read the code, hide the keyboard or
 * restart the countdown. The loading dialog and countdown timer are assigned in onCreate, and
 * every method that uses them depends on that.
 */
package tw.com.ixralor.view.account.subPage.identityVerification

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import app.account.verification.BackToFirstCodeKeyListener
import app.account.verification.BackToSecondCodeKeyListener
import app.account.verification.BackToThirdCodeKeyListener
import app.account.verification.FirstCodeWatcher
import app.account.verification.LoadingDialogObserver
import app.account.verification.ResendCountDownTimer
import app.account.verification.SecondCodeWatcher
import app.account.verification.ThirdCodeWatcher
import app.account.verification.VerificationCodeWatcher
import app.account.verification.VerificationResultObserver
import app.ids.ViewIds
import app.login.rx.PhoneVerificationViewModel
import app.ui.permission.getLoadingDialog as createLoadingDialog
import app.util.Utils
import app.viewmodel.factory.MainViewModelFactory
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import unnamed.VerificationNumberClickListener

class EnterVerificationNumberActivity: CheckAPIActivity() {
    /**
     * Starts empty and is filled from the intent in onCreate; it is a plain field, so other
     * classes can read and write it directly.
     */
    @JvmField var phoneNumber = ""
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: Dialog
    /**
     * Must be assigned before startCountDown and onDestroy run, because both use it.
     */
    lateinit var countDownTimer: CountDownTimer

    /**
     * Built on first use without synchronization, so it should be touched only from the main
     * thread. The ViewModel is scoped to this activity.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, MainViewModelFactory.INSTANCE)[PhoneVerificationViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_register_enter_verification_number_activity)
        phoneNumber = Utils.getIntentString(intent, getPhoneNumberKey())

        Utils.changeStatusBarToWhite(this)

        //Loading dialog
        loadingDialog = createLoadingDialog()

        //Start count down timer
        countDownTimer = ResendCountDownTimer(this, 90000, 1000)
        // The timer runs 90000 ms with a tick every 1000 ms, so it ticks about 90 times. It has to
        // be assigned on the line above before startCountDown starts it.
        startCountDown()

        // With this activity as lifecycle owner, updates arrive only while it is started, and the
        // observers are removed when it is destroyed.
        viewModel.loading.observe(this, LoadingDialogObserver<Any>(this))
        viewModel.verifyState.observe(this, VerificationResultObserver<Any>(this))

        findViewById<EditText>(ViewIds.editVerificationCode1).addTextChangedListener(FirstCodeWatcher(this))
        findViewById<EditText>(ViewIds.editVerificationCode2).addTextChangedListener(SecondCodeWatcher(this))
        findViewById<EditText>(ViewIds.editVerificationCode3).addTextChangedListener(ThirdCodeWatcher(this))
        // The last field gets a different watcher class from the first three.
        findViewById<EditText>(ViewIds.editVerificationCode4).addTextChangedListener(VerificationCodeWatcher(this))

        // Only fields 2 to 4 get key listeners; the first field has none.
        findViewById<EditText>(ViewIds.editVerificationCode2).setOnKeyListener(BackToFirstCodeKeyListener(this))
        findViewById<EditText>(ViewIds.editVerificationCode3).setOnKeyListener(BackToSecondCodeKeyListener(this))
        findViewById<EditText>(ViewIds.editVerificationCode4).setOnKeyListener(BackToThirdCodeKeyListener(this))

        // The integer argument selects the behaviour: 0 to 3 for the layout, confirm button,
        // resend label and back image.
        findViewById<ConstraintLayout>(ViewIds.consEnterVerificationNumber).setOnClickListener(VerificationNumberClickListener(0, this))
        findViewById<Button>(ViewIds.btnConfirmVerificationNumber).setOnClickListener(VerificationNumberClickListener(1, this))
        findViewById<TextView>(ViewIds.textResendVerificationNumber).setOnClickListener(VerificationNumberClickListener(2, this))
        findViewById<ImageButton>(ViewIds.backImage).setOnClickListener(VerificationNumberClickListener(3, this))
        findViewById<EditText>(ViewIds.editVerificationCode1).requestFocus()

        tintEditFields(android.R.color.black)
        // The keyboard is shown on entry; onDestroy switches the mode to hidden.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Checks each field in turn and clears focus only on the ones that hold it.
     */
    fun clearCodeFocus() {
        if (findViewById<EditText>(ViewIds.editVerificationCode1).hasFocus()) {
            findViewById<EditText>(ViewIds.editVerificationCode1).clearFocus()
        }
        if (findViewById<EditText>(ViewIds.editVerificationCode2).hasFocus()) {
            findViewById<EditText>(ViewIds.editVerificationCode2).clearFocus()
        }
        if (findViewById<EditText>(ViewIds.editVerificationCode3).hasFocus()) {
            findViewById<EditText>(ViewIds.editVerificationCode3).clearFocus()
        }
        if (findViewById<EditText>(ViewIds.editVerificationCode4).hasFocus()) {
            findViewById<EditText>(ViewIds.editVerificationCode4).clearFocus()
        }
    }

    fun tintEditFields(colorRID : Int) {
        setEditTint(findViewById(ViewIds.editVerificationCode1), colorRID)
        setEditTint(findViewById(ViewIds.editVerificationCode2), colorRID)
        setEditTint(findViewById(ViewIds.editVerificationCode3), colorRID)
        setEditTint(findViewById(ViewIds.editVerificationCode4), colorRID)
    }

    fun setEditTint(edit : EditText, colorRID: Int) {
        // mutate() gives this field its own drawable, so the filter does not tint other views that
        // share the same background. SRC_ATOP colours only the pixels already drawn.
        edit.background.mutate()
            .setColorFilter(edit.resources.getColor(colorRID), PorterDuff.Mode.SRC_ATOP)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and sets the exit animation for this screen.
        overridePendingTransition(R.anim.no_change, R.anim.right_out)
    }

    fun getLoadingDialog() = loadingDialog

    /**
     * Joins the fields in order, so "1", "2", "3", "4" becomes "1234". It throws a generic
     * Exception if any field is empty, so callers must catch it. Field length is not checked.
     */
    fun getVerificationCode(): String {
        val code1 = findViewById<EditText>(ViewIds.editVerificationCode1).text.toString()
        val code2 = findViewById<EditText>(ViewIds.editVerificationCode2).text.toString()
        val code3 = findViewById<EditText>(ViewIds.editVerificationCode3).text.toString()
        val code4 = findViewById<EditText>(ViewIds.editVerificationCode4).text.toString()
        if(code1.isEmpty() || code2.isEmpty() || code3.isEmpty() || code4.isEmpty()) throw Exception("Not Complete Verfication Code")
        return code1 + code2 + code3 + code4
    }

    fun hideKeyboard() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(this)
        }
        // A flags value of 0 requests no extra hide conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun startCountDown(){
        countDownTimer.start()
        findViewById<TextView>(ViewIds.textCountDown).visibility = View.VISIBLE
        // Disables and greys out the resend label while the countdown runs; nothing in this method
        // re-enables it.
        findViewById<TextView>(ViewIds.textResendVerificationNumber).isEnabled = false
        findViewById<TextView>(ViewIds.textResendVerificationNumber).setTextColor(resources.getColor(R.color.colorBlack_7f))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks, so the timer does not keep calling back after the
        // activity is destroyed.
        countDownTimer.cancel()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    companion object {
        @JvmStatic
        fun getPhoneNumberKey() = "phoneNumber"
    }
}
