/*
 * Runs a change-password form with three password fields and a send button that is enabled only
 * while all three fields hold text. onCreate attaches one shared text watcher to every field. It
 * also gives click listeners and LiveData observers an index plus this activity. The companion's
 * static helpers let those outside listeners and observers reach the private view model and the
 * button state, and hide the keyboard or clear focus. No initial button state is set here, so the
 * button keeps its layout-defined state until the first text change.
 */
package tw.com.ixralor.view.account.subPage

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.feature.jobs.MemberViewModel
import app.ids.ViewIds
import app.viewmodel.factory.MainViewModelFactory
import com.google.android.material.textfield.TextInputLayout
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import unnamed.ChangePasswordClickListener
import unnamed.PasswordErrorConsumer
import unnamed.PasswordResetObserver

class ChangePasswordActivity : CheckAPIActivity() {

    /**
     * Built on first access, from onCreate's observers or getViewModelOf.
     * LazyThreadSafetyMode.NONE skips synchronization, so this must only be read on the main
     * thread.
     */
    private val viewModel: MemberViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, MainViewModelFactory.nullInstance)[MemberViewModel::class.java]
    }
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {}

        override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        // Re-reads all three fields on every change, not just the edited one, so the button
        // reflects the whole form. For example, old "a", new "b" and confirm "" keeps it disabled.
        // Only the empty string counts as missing, so a field of spaces still enables the button.
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text != null) {
                val oldPassword = findViewById<TextInputLayout>(ViewIds.textInputOldPassword).editText?.text.toString()
                val newPassword = findViewById<TextInputLayout>(ViewIds.textInputNewPassword).editText?.text.toString()
                val confirmPassword = findViewById<TextInputLayout>(ViewIds.textInputConfirmPassword).editText?.text.toString()

                if (oldPassword == "" || newPassword == "" || confirmPassword == "") {
                    setSendButtonDisabled()
                } else {
                    setSendButtonEnabled()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.account_change_password_activity)

        // One watcher instance serves all three fields, and any of them triggers the full check
        // above.
        findViewById<TextInputLayout>(ViewIds.textInputOldPassword).editText?.addTextChangedListener(this.textWatcher)
        findViewById<TextInputLayout>(ViewIds.textInputNewPassword).editText?.addTextChangedListener(this.textWatcher)
        findViewById<TextInputLayout>(ViewIds.textInputConfirmPassword).editText?.addTextChangedListener(this.textWatcher)

        // The four click listeners share one class and differ only by the index 0 to 3. What each
        // index does is decided inside ChangePasswordClickListener.
        findViewById<TextView>(ViewIds.textForgetPassword)
                .setOnClickListener(ChangePasswordClickListener(0, this))

        findViewById<ConstraintLayout>(ViewIds.consLayoutChangePassword)
                .setOnClickListener(ChangePasswordClickListener(1, this))

        findViewById<Button>(ViewIds.btnSendChangePassword)
                .setOnClickListener(ChangePasswordClickListener(2, this))

        findViewById<ImageButton>(ViewIds.backImage)
                .setOnClickListener(ChangePasswordClickListener(3, this))



//        Start Section : Data Layer callbacks
        viewModel.loadingLiveData.observe(this, PasswordResetObserver(0, this))
        // With this activity as lifecycle owner, the observers get updates only while it is
        // started and are dropped when it is destroyed.
        viewModel.resultLiveData.observe(this, PasswordResetObserver(1, this))
        viewModel.messageLiveData.observe(this, PasswordErrorConsumer<Any>(0, this))
        viewModel.oldPasswordError.observe(this, PasswordErrorConsumer<Any>(1, this))
        viewModel.newPasswordError.observe(this, PasswordErrorConsumer<Any>(2, this))
        viewModel.confirmPasswordError.observe(this, PasswordErrorConsumer<Any>(3, this))
//        End Section : Data Layer callbacks

    }




    companion object {

//        public method for outer class
        @JvmStatic
        fun disableSend(activity: ChangePasswordActivity) {
            activity.setSendButtonDisabled()
        }

        @JvmStatic
        fun enableSend(activity: ChangePasswordActivity) {
            activity.setSendButtonEnabled()
        }

        /**
         * Exposes the private view model to outside callbacks. Calling this before onCreate would
         * create the view model early.
         */
        @JvmStatic
        fun getViewModelOf(activity: ChangePasswordActivity): MemberViewModel {
            return activity.viewModel
        }

        @JvmStatic
        fun hideKeyboard(activity: ChangePasswordActivity) {
            // The !! throws if a TextInputLayout has no EditText. Each field's window token is
            // passed so the keyboard is hidden whichever field opened it.
            val inputManger = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManger.hideSoftInputFromWindow(activity.findViewById<TextInputLayout>(ViewIds.textInputOldPassword).editText!!.windowToken, 0)
            inputManger.hideSoftInputFromWindow(activity.findViewById<TextInputLayout>(ViewIds.textInputNewPassword).editText!!.windowToken, 0)
            inputManger.hideSoftInputFromWindow(activity.findViewById<TextInputLayout>(ViewIds.textInputConfirmPassword).editText!!.windowToken, 0)
        }

        @JvmStatic
        fun clearEditFocus(activity: ChangePasswordActivity) {
            // Only a field that currently has focus is cleared, and the other fields are left
            // untouched.
            if (activity.findViewById<TextInputLayout>(ViewIds.textInputOldPassword).editText!!.hasFocus())
                activity.findViewById<TextInputLayout>(ViewIds.textInputOldPassword).editText!!.clearFocus()
            if (activity.findViewById<TextInputLayout>(ViewIds.textInputNewPassword).editText!!.hasFocus())
                activity.findViewById<TextInputLayout>(ViewIds.textInputNewPassword).editText!!.clearFocus()
            if (activity.findViewById<TextInputLayout>(ViewIds.textInputConfirmPassword).editText!!.hasFocus())
                activity.findViewById<TextInputLayout>(ViewIds.textInputConfirmPassword).editText!!.clearFocus()
        }

        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun setTextOrHide(activity: ChangePasswordActivity, textView: TextView, text: String) {
            // An empty string hides the view with GONE so it takes no layout space. Any other text
            // makes it visible and shows that text.
            if (text == "") textView.visibility = View.GONE
            else {
                textView.visibility = View.VISIBLE
                textView.text = text
            }
        }
    }




    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the superclass has finished the activity, replacing the default exit
        // animation with a slide-out.
        overridePendingTransition(R.anim.no_change, R.anim.right_out)
    }

    /**
     * The enabled flag and the background are always set together, so the look matches whether the
     * button accepts clicks.
     */
    fun setSendButtonEnabled() {
        findViewById<Button>(ViewIds.btnSendChangePassword).isEnabled = true
        findViewById<Button>(ViewIds.btnSendChangePassword).background = resources.getDrawable(R.drawable.btn_enable_orange_background)
    }

    fun setSendButtonDisabled() {
        findViewById<Button>(ViewIds.btnSendChangePassword).isEnabled = false
        findViewById<Button>(ViewIds.btnSendChangePassword).background = resources.getDrawable(R.drawable.btn_disable_orange_background)
    }
}
