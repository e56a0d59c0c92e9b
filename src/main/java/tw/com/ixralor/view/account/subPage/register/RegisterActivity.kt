/*
 * Runs the account registration screen: it validates the account, password and email fields, shows
 * hints, and decides when the register button submits a RegisterData request through the shared
 * LoginViewModel. The same screen also starts third-party sign-in, turning Facebook Graph data,
 * the Google account returned after sign-in, or the code and token returned with the Apple result
 * into login requests on that view model. Each network call runs on the io scheduler, delivers on
 * the main thread and is added to the view model's disposables, and LiveData observers on the view
 * model show and hide the dialogs. Focus changes, text watchers and the terms checkbox all go
 * through updateRegisterButton, which picks the button's look and click listener. The "where did
 * you learn of us" selection is read from WhereSetActivity's shared list and stored in two buffers
 * that the register request uses later.
 */
package tw.com.ixralor.view.account.subPage.register

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import app.feature.jobs.AppleLoginConsumer
import app.feature.jobs.ErrorIgnoreConsumer
import app.feature.jobs.FacebookLoginConsumer
import app.feature.jobs.FolderErrorConsumer
import app.feature.jobs.FolderLoadingConsumer
import app.feature.jobs.FolderStartConsumer
import app.feature.jobs.LoginErrorConsumer
import app.feature.jobs.LoginFailureConsumer
import app.feature.jobs.LoginLoadingConsumer2
import app.feature.jobs.LoginViewModel
import app.feature.jobs.RegisterLoginCheckConsumer
import app.feature.jobs.RegisterResultConsumer
import app.feature.jobs.StartLoadingConsumer
import app.feature.jobs.ThirdPartLoginConsumer

import app.viewmodel.factory.MainViewModelFactory
import app.network.logging.FilterState
import app.ui.permission.getLoadingDialog
import app.ui.permission.getNetworkErrorDialog
import app.ui.permission.intentToActivityRightIn
import app.ui.toast.CustomToast
import app.util.Utils

import app.account.register.handlers.AccountTextWatcher
import app.account.register.handlers.EmailTextWatcher
import app.account.register.handlers.FacebookLoginCallback
import app.account.register.handlers.LoginResultObserver
import app.account.register.handlers.MessagesObserver
import app.account.register.handlers.PasswordTextWatcher
import app.account.register.handlers.RegisterEventObserver
import app.account.register.handlers.WebLinkSpan
import app.account.register.handlers.WhereSetClickListener

import com.facebook.CallbackManager
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputEditText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import timber.log.Timber

import tw.com.ixralor.R
import tw.com.ixralor.model.data.account.AppleLoginInfo
import tw.com.ixralor.model.data.account.FacebookLoginInfo
import tw.com.ixralor.model.data.account.GoogleLoginInfo
import tw.com.ixralor.model.data.requestParameter.RegisterData
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity

class RegisterActivity : AppCompatActivity() {

    /**
     * Built on first access and kept for the activity's life. PUBLICATION mode lets concurrent
     * first calls each run the initializer, but every caller gets the first stored result. The
     * first access happens in onCreate, after the activity is attached.
     */
    private val memberRepositoryLazy: kotlin.Lazy<LoginViewModel> = kotlin.lazy(
        LazyThreadSafetyMode.PUBLICATION
    ) {
        ViewModelProviders.of(this, MainViewModelFactory.instance).get(LoginViewModel::class.java)
    }

    /**
     * Every view model access in this class, including the nested listeners and the companion
     * helpers, goes through this getter, so they all share one LoginViewModel instance.
     */
    val memberRepository: LoginViewModel
        get() = memberRepositoryLazy.value

    private val readPermissions = listOf("email", "user_age_range")

    /**
     * Set in onCreate; RegisterLoadingObserver reads them, so they must be assigned before any
     * observer value is delivered.
     */
    lateinit var progressDialog: Dialog
    lateinit var alertDialog: Dialog

    /**
     * Every onActivityResult call is passed to this manager first, which lets the Facebook SDK
     * handle its own result whatever the request code.
     */
    lateinit var fbCallbackManager: CallbackManager

    lateinit var googleSignInClient: GoogleSignInClient

    lateinit var facebookLoginManager: LoginManager

    /**
     * Display text for the selection, for example "A、B、C..." Rebuilt in onActivityResult from
     * WhereSetActivity.originalWhereSet.
     */
    @JvmField val whereToSeeNames: StringBuffer = StringBuffer()

    /**
     * Comma-separated values of every selected item, with no trailing comma, for example
     * "1,2,4,5". The register click sends this string as RegisterData.knowFrom.
     */
    @JvmField val knowFromValues: StringBuffer = StringBuffer()

    /**
     * Stays empty unless something else assigns it. startIdentityVerification passes it as the
     * loginWay extra.
     */
    @JvmField var loginWay: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_register_activity)

        var applePostBackURL = intent.getStringExtra("appleUrl")

        // The callback is registered before any login can start, so a Facebook result that reaches
        // fbCallbackManager is handled by FacebookLoginCallback.
        facebookLoginManager = LoginManager.getInstance()
        fbCallbackManager = CallbackManager.Factory.create()
        facebookLoginManager.registerCallback(fbCallbackManager, FacebookLoginCallback(this))
        // 配置 Google 登入
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestEmail()
            .requestProfile()
            .requestId()
            .build()
        // The same client is signed out after a Google account is read in onActivityResult.
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // 配置 Google 登入

        //loading事件監聽者
        memberRepository.isLoading.observe(this, RegisterLoadingObserver(0, this))
        // Type 1 only shows alertDialog when the value is true; RegisterLoadingObserver never
        // dismisses it.
        memberRepository.loginEnabled.observe(this, RegisterLoadingObserver(1, this))

        memberRepository.messages.observe(this, MessagesObserver<Any>(this))
        memberRepository.loginState.observe(this, RegisterEventObserver<Any>(this))
        memberRepository.messages1.observe(this, LoginResultObserver<Any>(this))

        // These dialogs are assigned after the observers are registered. LiveData delivers values
        // only once the owner is at least started, so the observers first run after onCreate has
        // finished.
        progressDialog = getLoadingDialog()
        alertDialog = getNetworkErrorDialog()

        //回登入頁面
        findViewById<ImageView>(R.id.loginLabel).setOnClickListener(
            RegisterClickListener(
                1,
                this
            )
        )
        //pop
        findViewById<TextView>(R.id.cancelLabel).setOnClickListener(
            RegisterClickListener(2, this)
        )

        //活動焦點
        findViewById<TextInputEditText>(R.id.accountText).onFocusChangeListener =
            RegisterFocusChangeListener(0, this)
        // The integer selects the branch in RegisterFocusChangeListener: 0 is account, 1 is
        // password, 2 is email.
        findViewById<TextInputEditText>(R.id.passwordText).onFocusChangeListener =
            RegisterFocusChangeListener(1, this)
        findViewById<TextInputEditText>(R.id.emailText).onFocusChangeListener =
            RegisterFocusChangeListener(2, this)

        //監聽事件
        findViewById<TextInputEditText>(R.id.accountText).addTextChangedListener(
            AccountTextWatcher(
                this
            )
        )
        findViewById<TextInputEditText>(R.id.passwordText).addTextChangedListener(
            PasswordTextWatcher(
                this
            )
        )
        findViewById<TextInputEditText>(R.id.emailText).addTextChangedListener(
            EmailTextWatcher(
                this
            )
        )
        //勾同意服務規約
        findViewById<ImageView>(R.id.checkIcon).setOnClickListener(
            RegisterClickListener(
                3,
                this
            )
        )

        //點擊螢幕頁面收起鍵盤
        findViewById<ConstraintLayout>(R.id.scrollLayout).setOnClickListener(
            RegisterClickListener(
                0,
                this
            )
        )

        //輸入你在何處瞭解本站
        findViewById<TextInputEditText>(R.id.WheretoSeeText).setOnClickListener(
            WhereSetClickListener(this)
        )

        Utils.changeStatusBarToWhite(this)
        var agreeRuleLabel = findViewById<ImageView>(R.id.checkIcon)
        // Draws the terms label in its unchecked colours at start. Passing 2 as sourceId is the
        // only value that writes the text to ruleLabel.
        setupRuleLabel(
            false,
            agreeRuleLabel,
            2
        )

    }

    //幫助鍵盤收起console
    fun hideKeyboard(view: View) {
        // Uses the token of whichever view was clicked; a flag of 0 hides the keyboard with no
        // extra conditions.
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Builds the terms sentence with four linked phrases. Each phrase gets an underline, a
     * WebLinkSpan holding its URL and a colour that depends on checked. labelView supplies only
     * the Context; the text is always written to ruleLabel.
     */
    fun setupRuleLabel(checked: Boolean, labelView: ImageView, sourceId: Int) {
        val mSpannableString = SpannableString(getString(R.string.accountRegisterAgreeRuleLabel))

        // Each phrase is paired with a URL from the repository. The second value may be null and
        // is passed to WebLinkSpan unchanged.
        val pairList: List<Pair<String, String?>> = listOf(
            "服務條款" to memberRepository.memberRepository.serviceTermsUrl(),
            "求職規約" to memberRepository.memberRepository.jobRulesUrl(),
            "免責聲明" to memberRepository.memberRepository.disclaimerUrl(),
            "隱私權聲明" to memberRepository.memberRepository.privacyPolicyUrl()
        )

        // If the view has no context, no spans are built and the label is left unchanged.
        labelView.context?.also { context ->
            val unCheckColor = ContextCompat.getColor(context, R.color.colorAccountRegisterUncheck)
            val checkedColor = ContextCompat.getColor(context, R.color.colorAccountRegisterChecked)

            pairList.forEach {
                // Case-insensitive search from index 0, so only the first occurrence of each
                // phrase is marked. Each phrase must appear in the string resource: a missing one
                // gives -1, and setSpan rejects a range that starts at -1.
                val startIndex = mSpannableString.indexOf(it.first, 0, true)
                // For example, a 4-character phrase found at index 10 covers the range 10 to 14,
                // with 14 excluded.
                val endIndex = startIndex + it.first.length
                mSpannableString.setSpan(
                    UnderlineSpan(), startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSpannableString.setSpan(
                    WebLinkSpan(
                        this,
                        it.second,
                        it.first
                    ), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The colour span covers only the phrase. The rest of the sentence takes its
                // colour from setTextColor below.
                mSpannableString.setSpan(
                    ForegroundColorSpan(if (checked) checkedColor else unCheckColor),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Any sourceId other than 2 builds the spans but never displays them.
            when (sourceId) {
                2 -> {
                    // This local shadows the labelView parameter, so the checkbox image passed in
                    // is never written to.
                    val labelView =
                        findViewById<TextView>(R.id.ruleLabel) as TextView
                    labelView.text = mSpannableString
                    // Without LinkMovementMethod the TextView does not pass touches to the spans,
                    // and the links would not respond.
                    val moveMethod = LinkMovementMethod.getInstance()
                    labelView.run {
                        movementMethod = moveMethod
                        if (checked) {
                            setTextColor(checkedColor)
                        } else {
                            setTextColor(unCheckColor)
                        }
                    }
                }
            }
        }
    }

    //幫助文字顏色變換
    fun TextView.setTextWithColor(id: Int, text: String) {
        // A member extension, so it can only be called where a RegisterActivity is the receiver in
        // scope. That is why the focus listener wraps its calls in with(activity).
        this.text = text
        this.setTextColor(ContextCompat.getColor(this@RegisterActivity, id))
    }
    //幫助文字顏色變換

    //        幫助註冊確認按鈕外觀變換
    fun setRegisterButtonBackground(id: Int) {
        // Always leaves the button enabled, even for the disabled background. Whether a tap
        // submits or only shows a toast depends only on the listener that setRegisterButtonState
        // attaches.
        val register = findViewById<Button>(R.id.registerBtn)
        register.isEnabled = true
        findViewById<Button>(R.id.registerBtn).setBackground(
            ContextCompat.getDrawable(
                this,
                id
            )
        )
    }
    //        幫助註冊確認按鈕外觀變換

    //更新註冊鍵
    fun updateRegisterButton(
        accountText: String,
        passwordText: String,
        emailText: String
    ) {
        // The button is active only when the account passes validator.isValidAccount,
        // checkPasswordStrength returns exactly 200, the email passes isValidEmail and the terms
        // checkbox is selected. Any one failure gives false.
        var enabled = false
        memberRepository.let {
            enabled = it.validator.isValidAccount(accountText)
                    && it.checkPasswordStrength(passwordText) == 200
                    && it.validator.isValidEmail(emailText)
        }
        // The checkbox's isSelected state serves as the "terms accepted" flag, which
        // RegisterClickListener type 3 toggles.
        findViewById<ImageView>(R.id.checkIcon)?.let {
            enabled = enabled && it.isSelected
        }
        setRegisterButtonState(enabled)
    }

    /**
     * Both branches must assign registerButton and listener before the final line. Early returns
     * in the disabled branch skip that line entirely.
     */
    fun setRegisterButtonState(enabled: Boolean) {
        val registerButton: Button
        val listener: View.OnClickListener
        if (enabled) {
            setRegisterButtonBackground(R.drawable.btn_enable_orange_background)
            registerButton = findViewById(R.id.registerBtn)
            // The fields are read when the button is tapped, not when the listener is created, so
            // later edits are included in the request.
            listener = View.OnClickListener {
                //設定註冊鍵被使用者觸發事件
                val viewModel = memberRepository
                val registeraccountText =
                    findViewById<TextInputEditText>(R.id.accountText).text.toString()
                val passwordText =
                    findViewById<TextInputEditText>(R.id.passwordText).text.toString()
                val emailText =
                    findViewById<TextInputEditText>(R.id.emailText).text.toString()
                // Empty until a where-set selection has been processed in onActivityResult, so
                // knowFrom can be sent as an empty string.
                val source = knowFromValues.toString()
                val user = RegisterData()
                user.account = registeraccountText
                user.password = passwordText
                user.email = emailText
                user.knowFrom = source

                //呼叫註冊的API
                Utils.addToDisposables(
                    viewModel.memberRepository.register(user)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(FolderStartConsumer<Any>(viewModel))
                        .doOnSuccess(RegisterResultConsumer<Any>(viewModel))
                        .subscribe(RegisterLoginCheckConsumer.INSTANCE, LoginFailureConsumer<Any>(viewModel)),
                    viewModel.disposables
                )
            }
        } else {
            // The button's listener is removed first, so an early return below leaves no
            // listener. A new one is set only when all inputs are valid and the terms box is
            // unchecked.
            setRegisterButtonBackground(R.drawable.btn_disable_orange_background)
            findViewById<Button>(R.id.registerBtn).setOnClickListener(null)
            val accountText =
                findViewById<TextInputEditText>(R.id.accountText)?.text.toString()
            // The account is checked with validateAccount here, the same check the account focus
            // listener uses, while updateRegisterButton uses validator.isValidAccount.
            if (!memberRepository.validateAccount(accountText)) {
                return
            }
            val emailText =
                findViewById<TextInputEditText>(R.id.emailText)?.text.toString()
            if (!memberRepository.validator.isValidEmail(emailText)) {
                return
            }
            val passwordText =
                findViewById<TextInputEditText>(R.id.passwordText)?.text.toString()
            if (memberRepository.checkPasswordStrength(passwordText) != 200) {
                return
            }
            // A selected checkbox with valid fields cannot reach this point through
            // updateRegisterButton, because that case takes the enabled branch. It is treated like
            // a failed check.
            if (findViewById<ImageView>(R.id.checkIcon).isSelected) {
                return
            }
            //輸入都正確但未勾選服務條款
            registerButton = findViewById(R.id.registerBtn)
            // Valid fields but unchecked terms: the tap only shows a reminder toast and sends no
            // request.
            listener = View.OnClickListener {
                CustomToast().showBlueToast(this, "請勾選相關服務條款")
            }
        }
        registerButton.setOnClickListener(listener)
    }
    //更新註冊鍵

    //幫助頁面上的點擊事件
    class RegisterClickListener(
        val clickType: Int,
        val activity: RegisterActivity
    ) :
        View.OnClickListener {
        /**
         * Types: 0 hides the keyboard for the tapped background, 1 finishes the activity, 2 runs
         * onBackPressed (which also clears the shared selection), and 3 toggles the terms
         * checkbox.
         */
        override fun onClick(view: View) {
            when (clickType) {
                0 -> activity.hideKeyboard(view)
                1 -> activity.finish()
                2 -> activity.onBackPressed()
                3 -> {
                    // The checkbox holds its own state in isSelected. The flip must happen before
                    // the label is redrawn and the button re-evaluated, because both read the new
                    // value.
                    view.isSelected = !view.isSelected
                    activity.setupRuleLabel(view.isSelected, view as ImageView, 2)
                    submitFromFields(activity)
                }
            }
        }
    }
    //幫助頁面上的點擊事件

    //loading事件監聽者
    class RegisterLoadingObserver(
        val observerType: Int,
        val activity: RegisterActivity
    ) : Observer<Boolean?> {
        /**
         * Type 0 mirrors the loading flag: true shows the progress dialog, while false or null
         * dismisses it.
         */
        override fun onChanged(value: Boolean?) {
            when (observerType) {
                0 -> if (value == true) {
                    activity.progressDialog.show()
                } else {
                    activity.progressDialog.dismiss()
                }
                1 -> if (value == true) {
                    activity.alertDialog.show()
                }
            }
        }
    }

    //    被入焦點進入或離開EditText監聽者
    class RegisterFocusChangeListener(
        val sourceViewId: Int,
        val activity: RegisterActivity
    ) :
        View.OnFocusChangeListener {
        /**
         * Each branch acts only when focus leaves its field (selectStatus false). Gaining focus
         * changes nothing.
         */
        override fun onFocusChange(view: View, selectStatus: Boolean) {
            when (sourceViewId) {
                0 -> run {
                    val accountText =
                        activity.findViewById<TextInputEditText>(
                            R.id.accountText
                        ).text.toString()
                    if (!selectStatus) {
                        // The boolean result is turned into a code, 0 for valid and 1 for invalid,
                        // and only 0 hides the hint.
                        val errorCode = if (activity.memberRepository.validateAccount(accountText)) 0 else 1
                        val tvHint =
                            activity.findViewById<TextView>(R.id.hintLabel) as TextView
                        if (errorCode == 0) {
                            //沒錯
                            tvHint.visibility = View.INVISIBLE
                        } else {
                            //有錯

                            //hintLabel是註冊帳號提示
                            with(activity) {
                                // with(activity) brings the activity in as receiver, which the
                                // setTextWithColor extension and getString both need.
                                tvHint.setTextWithColor(
                                    R.color.colorAccountRegisterWarning,
                                    getString(R.string.accountRegisterAccountLengthInvalid)
                                )
                            }
                            tvHint.visibility = View.VISIBLE
                        }
                        // Re-evaluated with the current text of the other two fields, so leaving
                        // any one field refreshes the button state.
                        activity.updateRegisterButton(
                            accountText,
                            activity.findViewById<TextInputEditText>(R.id.passwordText).text.toString(),
                            activity.findViewById<TextInputEditText>(R.id.emailText).text.toString()
                        )
                    }
                }
                1 -> run {
                    val passwordText =
                        activity.findViewById<TextInputEditText>(
                            R.id.passwordText
                        ).text.toString()
                    if (!selectStatus) {
                        // The strength code is kept as returned. 200 means acceptable, and any
                        // other value is passed to getPasswordStrengthDescription to pick the hint
                        // text.
                        val errorCode = activity.memberRepository.checkPasswordStrength(
                            passwordText
                        )
                        val tvHint =
                            activity.findViewById<TextView>(R.id.passwordHintLabel) as TextView
                        if (errorCode == 200) {
                            //沒錯
                            tvHint.visibility = View.INVISIBLE
                        } else {
                            //有錯
                            //passwordHintLabel提示密碼要求事項
                            with(activity) {
                                tvHint.setTextWithColor(
                                    R.color.colorAccountRegisterWarning,
                                    memberRepository.getPasswordStrengthDescription(
                                        errorCode
                                    )
                                )
                            }
                            tvHint.visibility = View.VISIBLE
                        }
                        activity.updateRegisterButton(
                            activity.findViewById<TextInputEditText>(R.id.accountText).text.toString(),
                            passwordText,
                            activity.findViewById<TextInputEditText>(R.id.emailText).text.toString()
                        )
                    }
                }
                2 -> run {
                    val emailText =
                        activity.findViewById<TextInputEditText>(R.id.emailText).text.toString()
                    if (!selectStatus) {
                        // Only two codes are possible here, so an invalid email always asks
                        // getEmailLengthInvalidDescription for the text of code 1.
                        val errorCode = if (activity.memberRepository.validator.isValidEmail(emailText)) 0 else 1
                        val tvHint =
                            activity.findViewById<TextView>(R.id.emailHintLabel) as TextView
                        if (errorCode == 0) {
                            //沒錯
                            tvHint.visibility = View.INVISIBLE
                        } else {
                            //有錯
                            with(activity) {
                                tvHint.setTextWithColor(
                                    R.color.colorAccountRegisterWarning,
                                    memberRepository.getEmailLengthInvalidDescription(
                                        errorCode
                                    )
                                )
                            }
                            tvHint.visibility = View.VISIBLE
                        }
                        activity.updateRegisterButton(
                            activity.findViewById<TextInputEditText>(R.id.accountText).text.toString(),
                            activity.findViewById<TextInputEditText>(R.id.passwordText).text.toString(),
                            emailText
                        )
                    }
                }
            }
        }
    }
//    被入焦點進入或離開EditText監聽者

    override fun onBackPressed() {
        // Clears WhereSetActivity's shared selected list after the default back handling, so the
        // next opening of the where-set screen does not keep this visit's choices.
        super.onBackPressed()
        val selectedWhereSet = WhereSetActivity.selectedWhereSet
        selectedWhereSet.dataList.clear()
    }

    companion object {

        @JvmStatic
        fun submitFromFields(activity: RegisterActivity) {
            // Reads the three fields as strings. A string template turns a missing view or null
            // text into "null", which then goes through the normal validation.
            activity.run {
                val textAccount =
                    "${findViewById<TextInputEditText>(
                        R.id.accountText
                    )?.text}"
                val textPassword =
                    "${findViewById<TextInputEditText>(
                        R.id.passwordText
                    )?.text}"
                val textEmail =
                    "${findViewById<TextInputEditText>(
                        R.id.emailText
                    )?.text}"

                // Called after the checkbox is toggled, so the button reflects the new checkbox
                // state together with the current field text.
                updateRegisterButton(textAccount, textPassword, textEmail)
            }
        }

        @JvmStatic
        fun startIdentityVerification(activity: RegisterActivity, appleUserId: String) {
            // Always sends an empty IdentityNumber; the Apple user id and the current loginWay are
            // forwarded unchanged.
            val intent = Intent(activity, IdentityNumberVerificationActivity::class.java)
            intent.putExtra("loginWay", activity.loginWay)
            intent.putExtra("IdentityNumber", "")
            intent.putExtra("AppleUserID", appleUserId)
            activity.intentToActivityRightIn(intent)
        }
    }

    val facebookCallback: GraphRequest.GraphJSONObjectCallback =
        object : GraphRequest.GraphJSONObjectCallback {
            // Receives the Graph profile object. A null object ends the callback with no login
            // request and no message.
            override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
                if (jsonObject == null) return
                Timber.d("facebook flow " + jsonObject.toString())
                var info =
                    FacebookLoginInfo()
                        .apply {
                            id = jsonObject.optString("id")
                            name = jsonObject.optString("name")
                            email = jsonObject.optString("email")
                            // age_range is optional. When it or its "min" entry is missing, the
                            // field ends up as an empty string.
                            age_range = jsonObject.optJSONObject("age_range")
                                ?.optString("min") ?: ""
                        }
                // The SDK is logged out before the server call, so the request relies only on the
                // fields copied into info.
                LoginManager.getInstance().logOut()
                val viewModel = memberRepository

                Utils.addToDisposables(
                    viewModel.memberRepository
                        .loginByFacebook(info)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(StartLoadingConsumer<Any>(viewModel))
                        .subscribe(FacebookLoginConsumer<Any>(viewModel), LoginErrorConsumer<Any>(viewModel)),
                    viewModel.disposables
                )
            }
        }

    /**
     * The three handled request codes are 201, 202 and 100; any other code is used only by the
     * Facebook manager call above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            201 -> {
                // Reads the account from the Google sign-in cache rather than parsing data, so a
                // null account (for example, after a cancelled sign-in) skips the login request.
                val account: GoogleSignInAccount? =
                    GoogleSignIn.getLastSignedInAccount(this)
                //如果有登入成功
                if (account != null) {
                    Timber.d("id " + account.id)
                    Timber.d("Name " + account.displayName)
                    Timber.d("email " + account.email)
                    Timber.d("profile " + account.photoUrl)

                    var info =
                        GoogleLoginInfo()
                            .apply {
                                // A string template turns a null id, name or email into the text
                                // "null". Only photoUrl has an explicit fallback to "".
                                id = "${account.id}"
                                name = "${account.displayName}"
                                email = "${account.email}"
                                photoUrl = "${account.photoUrl ?: ""}"
                            }

                    // Signing out before the request means the next Google attempt starts from a
                    // fresh account choice, while info keeps the values already read.
                    googleSignInClient.signOut()
                    val viewModel = memberRepository
                    Utils.addToDisposables(
                        viewModel
                            .memberRepository
                            .loginByGoogle(info)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(LoginLoadingConsumer2<Any>(viewModel))
                            .subscribe(ThirdPartLoginConsumer<Any>(viewModel), LoginErrorConsumer<Any>(viewModel)),
                        viewModel.disposables
                    )

                }
            }
            202 -> {
                data?.run {
                    // The code, token, email and name extras must all be present: !! throws on a
                    // missing one. Quote characters are stripped, so "\"abc\"" becomes "abc".
                    val code = getStringExtra("code")!!.replace("\"", "")
                    val token = getStringExtra("token")!!.replace("\"", "")
                    val email = getStringExtra("email")!!.replace("\"", "")
                    val origName =
                        Utils.unescapeUnicode(
                            getStringExtra("name")
                        )
                    // The name is kept only if it starts with a quote, and then its first and last
                    // characters are dropped. For example, "\"abc\"" becomes "abc", while abc with
                    // no quotes becomes "".
                    val name = if (origName.startsWith(
                            '"',
                            false
                        )
                    ) origName.substring(1, origName.length - 1) else ""

                    // Both code and token must be non-empty after quote removal; otherwise a toast
                    // is shown and no request is sent.
                    if (code != "" && token != "") {
                        val info =
                            AppleLoginInfo(
                                code = code,
                                token = token,
                                name = name,
                                email = email
                            )
                        val viewModel = memberRepository
                        Utils.addToDisposables(
                            viewModel.memberRepository.loginByApple(info)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(FolderLoadingConsumer<Any>(viewModel))
                                .subscribe(
                                    AppleLoginConsumer<Any>(viewModel),
                                    FolderErrorConsumer<Any>(viewModel)
                                ),
                            viewModel.disposables
                        )
                    } else {
                        CustomToast().showBlueToast(this@RegisterActivity, "缺少必要的登入資訊")
                    }
                }
            }
            100 -> {
                // whereToSeeNames and knowFromValues are cleared here before being rebuilt from
                // the current selection.
                if (FilterState.whereSetChanged) {
                    whereToSeeNames.setLength(0)
                    knowFromValues.setLength(0)
                    // An empty shared list leaves both buffers empty and clears the text field
                    // below.
                    if (WhereSetActivity.originalWhereSet.dataList.isNotEmpty()) {
                        // With more than three items, only the first three names are shown. For
                        // example, A, B, C, D becomes "A、B、C、", the last 、 is removed and "..." is
                        // added, giving "A、B、C...".
                        if (WhereSetActivity.originalWhereSet.dataList.size > 3) {
                            for (i in 0..2) {
                                whereToSeeNames.append(WhereSetActivity.originalWhereSet.dataList[i].text + "、")
                            }
                            if (whereToSeeNames.length > 1) {
                                whereToSeeNames.deleteCharAt(whereToSeeNames.length - 1)
                                    .append("...")
                            }
                        } else {
                            // With one to three items, every name is joined, for example A, B
                            // becomes "A、B" after the trailing separator is removed.
                            for (i in WhereSetActivity.originalWhereSet.dataList) {
                                whereToSeeNames.append(i.text + "、")
                            }
                            if (whereToSeeNames.length > 1) {
                                whereToSeeNames.deleteCharAt(whereToSeeNames.length - 1)
                            }
                        }
                        // knowFromValues always uses every item, unlike the display text. For
                        // example, values 1, 2, 4, 5 give "1,2,4,5,", trimmed to "1,2,4,5".
                        for (i in WhereSetActivity.originalWhereSet.dataList) {
                            knowFromValues.append(i.value.toString() + ",")
                        }
                        if (knowFromValues.length > 1) {
                            knowFromValues.deleteCharAt(knowFromValues.length - 1)
                        }

                        if (findViewById<TextInputEditText>(R.id.WheretoSeeText).equals(
                                "${findViewById<TextInputEditText>(
                                    R.id.WheretoSeeText
                                ).text}"
                            )
                        ) {
                            findViewById<TextInputEditText>(R.id.WheretoSeeText).setText("")
                        }
                        // END ellipsizing trims a long joined name list at its tail when it does
                        // not fit.
                        findViewById<TextInputEditText>(R.id.WheretoSeeText).setText(
                            whereToSeeNames
                        )
                        findViewById<TextInputEditText>(R.id.WheretoSeeText).ellipsize =
                            TextUtils.TruncateAt.END
                    } else {
                        // The changed flag is reset only on this empty-selection path.
                        findViewById<TextInputEditText>(R.id.WheretoSeeText).setText("")
                        FilterState.whereSetChanged = false
                    }
                }
            }
        }
    }
}
