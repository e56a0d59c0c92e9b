/*
 * Runs a customer-service report form with a problem description and an email contact field. The
 * confirm button is enabled only when the description has 1 to 300 characters and the email
 * matches Android's email-address pattern. onCreate builds a success dialog once, then wires text
 * watchers, a focus listener and click listeners, each given this activity. It also observes three
 * view-model streams. The companion's static helpers expose the dialog, the email check and the
 * button, message and counter updates to those outside callbacks. Unlike ChangePasswordActivity,
 * the view model here is public.
 */
package tw.com.ixralor.view.account.subPage

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.account.callbacks.ContractFocusListener
import app.account.callbacks.ContractMessageObserver
import app.account.callbacks.ContractProblemWatcher
import app.account.callbacks.ContractRefreshObserver
import app.account.callbacks.ContractSubmitObserver
import app.account.callbacks.ContractTextWatcher
import app.feature.jobs.OtherRepositoryViewModel
import app.ids.ViewIds
import app.viewmodel.factory.MainViewModelFactory
import timber.log.Timber
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import unnamed.ContractCustomerServiceClickListener
import unnamed.ContractServiceClickListener

class ContractCustomerServiceActivity : CheckAPIActivity() {

    val viewModel: OtherRepositoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, MainViewModelFactory.nullInstance)[OtherRepositoryViewModel::class.java]
    }

    /**
     * Assigned in onCreate, so getSuccessDialogOf called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reportSuccessDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.account_contract_customer_service_activity)
        reportSuccessDialog = Dialog(this, R.style.customDialog)
        reportSuccessDialog.setContentView(R.layout.account_contract_customer_success_dialog)
        // Applied after setContentView so the dialog fills the screen width and is only as tall as
        // its content.
        reportSuccessDialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The user can dismiss the dialog with back or an outside tap, besides its two buttons.
        reportSuccessDialog.setCancelable(true)
        reportSuccessDialog.setCanceledOnTouchOutside(true)

        // The dialog buttons use their own listener class with indexes 0 and 1, separate from the
        // activity's buttons below.
        reportSuccessDialog.findViewById<Button>(ViewIds.btnContinueReport)
                .setOnClickListener(ContractCustomerServiceClickListener(0, this))

        reportSuccessDialog.findViewById<Button>(ViewIds.btnBackToHome)
                .setOnClickListener(ContractCustomerServiceClickListener(1, this))

        findViewById<EditText>(ViewIds.editTextProblemDescription)
                .addTextChangedListener(ContractProblemWatcher(this))

        findViewById<EditText>(ViewIds.editTextContractInformation)
                .addTextChangedListener(ContractTextWatcher(this))

        // The contact field has both a text watcher and a focus listener, so its email check can
        // react to typing and to losing focus.
        findViewById<EditText>(ViewIds.editTextContractInformation)
                .onFocusChangeListener = ContractFocusListener(this)

        // Indexes 0 to 2 select the action inside ContractServiceClickListener.
        findViewById<ConstraintLayout>(ViewIds.consLayoutCustomerService)
                .setOnClickListener(ContractServiceClickListener(0, this))

        findViewById<Button>(ViewIds.btnConfirmSendingProblem)
                .setOnClickListener(ContractServiceClickListener(1, this))

        findViewById<ImageButton>(ViewIds.backImage)
                .setOnClickListener(ContractServiceClickListener(2, this))


//        Start Section : Data layer callbacks
        viewModel.status.observe(this, ContractRefreshObserver<Any>(this))
        viewModel.resultEvent.observe(this, ContractSubmitObserver<Any>(this))
        viewModel.messageEvent.observe(this, ContractMessageObserver<Any>(this))
//        End Section : Data Layer callbacks

    }


    companion object {
//        public method for outer class
        @JvmStatic
        fun getSuccessDialogOf(activity: ContractCustomerServiceActivity): Dialog = activity.reportSuccessDialog

        @JvmStatic
        fun enableConfirm(activity: ContractCustomerServiceActivity) {
            activity.setConfirmButtonEnabled()
        }

        @JvmStatic
        fun disableConfirm(activity: ContractCustomerServiceActivity) {
            activity.setConfirmButtonDisabled()
        }

        @JvmStatic
        fun checkEmailValid(activity: ContractCustomerServiceActivity, email: String): Boolean =
                activity.isValidEmail(email)

        @JvmStatic
        fun updateConfirmButton(activity: ContractCustomerServiceActivity, s: String, email: String) {
            if (s.isEmpty() || s.length > 300 || !activity.isValidEmail(email)) activity.setConfirmButtonDisabled()
            else activity.setConfirmButtonEnabled()
        }

        @JvmStatic
        fun showEmailInvalid(activity: ContractCustomerServiceActivity) {
            // Both this and showEmailValid force the message visible and differ only in the text
            // and color, so the message stays shown once either has run.
            activity.findViewById<TextView>(ViewIds.textEmailFormatMessage).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.textEmailFormatMessage).setText(R.string.contractInformationFormatIsNotCorrect)
            activity.findViewById<TextView>(ViewIds.textEmailFormatMessage).setTextColor(activity.resources.getColor(R.color.colorFormatNotCorrect))
        }

        @JvmStatic
        fun showEmailValid(activity: ContractCustomerServiceActivity) {
            activity.findViewById<TextView>(ViewIds.textEmailFormatMessage).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.textEmailFormatMessage).setText(R.string.contractInformationFormatIsCorrect)
            activity.findViewById<TextView>(ViewIds.textEmailFormatMessage).setTextColor(activity.resources.getColor(R.color.colorFormatCorrect))
        }

        @JvmStatic
        fun clearEditFocus(activity: ContractCustomerServiceActivity) {
            if (activity.findViewById<EditText>(ViewIds.editTextProblemDescription).hasFocus())
                activity.findViewById<EditText>(ViewIds.editTextProblemDescription).clearFocus()
            if (activity.findViewById<EditText>(ViewIds.editTextContractInformation).hasFocus())
                activity.findViewById<EditText>(ViewIds.editTextContractInformation).clearFocus()
        }

        @JvmStatic
        fun hideKeyboard(activity: ContractCustomerServiceActivity) {
            val inputManger = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManger.hideSoftInputFromWindow(activity.findViewById<EditText>(ViewIds.editTextProblemDescription).windowToken, 0)
            inputManger.hideSoftInputFromWindow(activity.findViewById<EditText>(ViewIds.editTextContractInformation).windowToken, 0)
        }

        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun updateDescriptionCounter(activity: ContractCustomerServiceActivity, counter: Int) {
            // Shows the caller's count against the fixed 300, e.g. 120 gives "120/300". That 300
            // matches the limit in updateConfirmButton.
            activity.findViewById<TextView>(ViewIds.textProblemDescriptionCounter).text = "$counter/300"
        }
    }

//  method for inner class
    private fun isValidEmail(email: String): Boolean {
        // Empty input is rejected before the pattern is tried.
        return if (email.isEmpty()) false
        else this.isEmailFormatValid(email)
    }

    fun isEmailFormatValid(email: String): Boolean {
        Timber.d("email ${email}hello")
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The enabled flag and the background are always set together, matching the look to the
     * button's clickable state.
     */
    fun setConfirmButtonEnabled() {
        findViewById<Button>(ViewIds.btnConfirmSendingProblem).isEnabled = true
        findViewById<Button>(ViewIds.btnConfirmSendingProblem).background = resources.getDrawable(R.drawable.btn_enable_orange_background)
    }

    fun setConfirmButtonDisabled() {
        findViewById<Button>(ViewIds.btnConfirmSendingProblem).isEnabled = false
        findViewById<Button>(ViewIds.btnConfirmSendingProblem).background = resources.getDrawable(R.drawable.btn_disable_orange_background)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the superclass has finished the activity, replacing the default exit
        // animation with a slide-out.
        overridePendingTransition(R.anim.no_change, R.anim.right_out)
    }

}
