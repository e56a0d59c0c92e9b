/*
 * Runs the login screen: it wires its views to listener objects, sets up Facebook and Google
 * sign-in clients, and observes MemberLoginViewModel LiveData to react to backend results. Each
 * login path (the Facebook graph callback, Google under request code 200, Apple under request code
 * 201) turns a provider response into a login info object. It passes that object to a
 * memberRepository call that runs on the io scheduler and is observed on the main thread, then
 * registers the subscription with the view model's disposables. onCreate must run first, because
 * it assigns the lateinit SDK fields that onActivityResult and the listeners read. Companion
 * functions take the activity as an argument so that helper classes can call into it.
 */
package tw.com.ixralor.view.account.subPage

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.ids.ViewIds
import app.account.callbacks.AccountAutoLoginWatcher
import app.account.callbacks.AccountErrorWatcher
import app.account.callbacks.AccountFocusListener
import app.account.callbacks.FacebookLoginCallback
import app.account.callbacks.LoginResultObserver
import app.account.callbacks.PendingAccountObserver
import app.account.callbacks.RememberMeObserver
import app.account.callbacks.ThirdPartyLoginObserver
import app.feature.jobs.AccountDataConsumer
import app.feature.jobs.AppleLoginConsumer2
import app.feature.jobs.AppleUrlConsumer
import app.feature.jobs.LoadingTrueConsumer
import app.feature.jobs.FacebookLoginConsumer2
import app.feature.jobs.LoadingResetErrorConsumer
import app.feature.jobs.FlagOffErrorConsumer
import app.feature.jobs.IgnoredErrorConsumer
import app.feature.jobs.LoadingStartConsumer
import app.feature.jobs.LoadingStartConsumerB
import app.feature.jobs.LoginLoadingConsumer
import app.feature.jobs.LoginStateErrorConsumer
import app.feature.jobs.MemberLoginViewModel
import app.feature.jobs.ThirdPartLoginConsumer2
import app.feature.jobs.ThirdPartLoginErrorConsumer
import app.viewmodel.factory.MainViewModelFactory
import app.ui.permission.getLoadingDialog
import app.ui.permission.intentToActivityRightIn
import app.ui.toast.CustomToast

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics

import com.facebook.CallbackManager
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import org.json.JSONObject

import tw.com.ixralor.R
import tw.com.ixralor.model.data.account.AppleLoginInfo
import tw.com.ixralor.model.data.account.FacebookLoginInfo
import tw.com.ixralor.model.data.account.GoogleLoginInfo
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity

import unnamed.LoginClickListener
import unnamed.LoginStateConsumer
import unnamed.LoginTouchListener

/**
 * Inherits getAnalytics from CheckAPIActivity, and getFirebaseAnalytics in the companion exposes
 * it.
 */
class LoginActivity : CheckAPIActivity() {

    lateinit var fbCallbackManager: CallbackManager
    lateinit var facebookLoginManager: LoginManager
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * The lazy initializer is not synchronized, so it must only be first touched from the main
     * thread. ViewModelProvider returns the same view model instance for this activity while it
     * lives.
     */
    val memberViewModel: MemberLoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, MainViewModelFactory.factory).get(
            MemberLoginViewModel::class.java
        )
    }
    /**
     * The Facebook read permissions. The graph callback below reads the email and age_range fields
     * these grant.
     */
    @JvmField val readPermissions = arrayListOf("email", "user_age_range")
    /**
     * Null until onCreate assigns it from getLoadingDialog.
     */
    @JvmField var loadingDialog: Dialog? = null
    /**
     * startIdentityVerification copies this into the next screen's "loginWay" extra. It defaults
     * to an empty string.
     */
    @JvmField var loginWay = ""
    @JvmField var pendingLoginId: String = ""

    // 取得 Facebook 使用者資料後登入
    val facebookGraphCallback = object : GraphRequest.GraphJSONObjectCallback {
        // Nothing happens when jsonObject is null, so a failed graph request leaves the screen
        // unchanged. Only a non-null object leads to a backend login.
        override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
            Timber.d("facebook flow $jsonObject")
            if (jsonObject != null) {
                val facebookLoginInfo = FacebookLoginInfo().apply {
                    id = jsonObject.optString("id")
                    name = jsonObject.optString("name")
                    email = jsonObject.optString("email")
                    // org.json optString returns "" for a missing key, so the elvis only applies
                    // when age_range is absent or not an object. For example,
                    // {"age_range":{"min":21}} gives "21", and a missing age_range gives "".
                    age_range = jsonObject.optJSONObject("age_range")?.optString("min") ?: ""
                }
                // The Facebook SDK session is ended as soon as the fields are copied. The backend
                // request then depends only on facebookLoginInfo.
                LoginManager.getInstance().logOut()
                with(memberViewModel) {
                    // The subscription is chained with side-effect consumers only. The consumers
                    // given to doOnSubscribe, doOnSuccess and doOnError each receive
                    // memberViewModel.
                    val facebookLoginDispose = memberRepository.loginByFacebook(facebookLoginInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(LoadingTrueConsumer<Any>(memberViewModel))
                        .doOnSuccess(FacebookLoginConsumer2<Any>(memberViewModel))
                        .doOnError(LoadingResetErrorConsumer<Any>(memberViewModel))
                        .subscribe()
                    Utils.addToDisposables(facebookLoginDispose, disposables)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_login_activity)

        // Assigned before any listener is attached, so the listeners can reach a dialog through
        // this field.
        loadingDialog = getLoadingDialog()

        // LoginClickListener tells the views apart by its integer index, 0 to 6 here.
        // LoginTouchListener below uses its own separate range, 0 to 3. Changing an index changes
        // which branch the listener runs.
        findViewById<LinearLayout>(ViewIds.googleLayout).setOnClickListener(LoginClickListener(0, this))
        findViewById<LinearLayout>(ViewIds.facebookLayout).setOnClickListener(LoginClickListener(1, this))
        findViewById<LinearLayout>(ViewIds.signAppleLoginLayout).setOnClickListener(LoginClickListener(2, this))
        findViewById<ImageView>(ViewIds.cancelLabel).setOnClickListener(LoginClickListener(3, this))
        findViewById<TextView>(ViewIds.fastRegisterLabel).setOnClickListener(LoginClickListener(4, this))
        // The account field gets a focus listener here and an AccountErrorWatcher just below. Both
        // receive this activity.
        findViewById<TextInputEditText>(ViewIds.accountText).onFocusChangeListener = AccountFocusListener(this)
        findViewById<TextView>(ViewIds.forgetPasswordLabel).setOnClickListener(LoginClickListener(5, this))
        findViewById<ConstraintLayout>(ViewIds.scrollLayout).setOnClickListener(LoginClickListener(6, this))

        findViewById<TextInputEditText>(ViewIds.accountText).addTextChangedListener(
            AccountErrorWatcher(this)
        )

        // Only the password field gets AccountAutoLoginWatcher.
        findViewById<TextInputEditText>(ViewIds.passwordText).addTextChangedListener(
            AccountAutoLoginWatcher(this)
        )

        // Both social buttons start enabled and use the same inactive stroke colour resource.
        // setStrokeColor requires their backgrounds to be GradientDrawable.
        findViewById<LinearLayout>(ViewIds.facebookLayout).let {
            it.isEnabled = true
            setStrokeColor(this, findViewById<LinearLayout>(ViewIds.facebookLayout),
                    R.color.colorAccountLoginRegisterGoogleStrokeInActive)
        }


        findViewById<LinearLayout>(ViewIds.googleLayout).let {
            it.isEnabled = true
            setStrokeColor(this, findViewById<LinearLayout>(ViewIds.googleLayout),
                    R.color.colorAccountLoginRegisterGoogleStrokeInActive)
        }

        findViewById<AppCompatTextView>(ViewIds.loginBtn).setOnTouchListener(
            LoginTouchListener(
                0,
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.facebookLayout).setOnTouchListener(
            LoginTouchListener(1, this)
        )
        findViewById<LinearLayout>(ViewIds.googleLayout).setOnTouchListener(
            LoginTouchListener(2, this)
        )

        findViewById<LinearLayout>(ViewIds.signAppleLoginLayout).setOnTouchListener(
            LoginTouchListener(3, this)
        )

        Utils.changeStatusBarToWhite(this)

        // The SDK clients and observers are set up before the two requests below start.
        // onActivityResult later reads fbCallbackManager, and reading a lateinit field before it
        // is assigned throws.
        initializeLoginSDKs()
        setupObservers()

        // load account data
        val disposable = memberViewModel.memberRepository.getAccountData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(LoadingStartConsumer<Any>(memberViewModel))
            .doOnSuccess(AccountDataConsumer<Any>(memberViewModel))
            .doOnError(FlagOffErrorConsumer<Any>(memberViewModel))
            .subscribe()
        // Both startup requests register their subscriptions with memberViewModel.disposables, the
        // same collection the login flows use.
        Utils.addToDisposables(disposable, memberViewModel.disposables)

        // Unlike the other chains, this one passes an explicit error consumer,
        // IgnoredErrorConsumer.INSTANCE, to subscribe.
        val tempDispose = memberViewModel.otherRepository.getAppleAuthorizeUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AppleUrlConsumer<Any>(memberViewModel), IgnoredErrorConsumer.INSTANCE)
        Utils.addToDisposables(tempDispose, memberViewModel.disposables)
    }

    /**
     * Registers FacebookLoginCallback on the shared LoginManager through a new CallbackManager. It
     * then builds a GoogleSignInClient, which a Google sign-in flow returns to request code 200.
     */
    private fun initializeLoginSDKs() {
        facebookLoginManager = LoginManager.getInstance()
        fbCallbackManager = CallbackManager.Factory.create()
        facebookLoginManager.registerCallback(
            fbCallbackManager,
            FacebookLoginCallback(this)
        )

        // 1. 創建 GoogleSignInOptions，設置 Google 登入相關的選項
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).apply {
            // The Google options request id, email and profile, which are the fields read into
            // GoogleLoginInfo under code 200.
            requestId()
            requestEmail()
            requestProfile()
        }.build()
        // Google 登入 2. 建立 GoogleSignInClient，初始化這個客戶端，提供了登入方法
        checkNotNull(gso)
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * Every observer is bound to this activity as lifecycle owner, so LiveData only delivers while
     * the activity is started.
     */
    private fun setupObservers() {
        memberViewModel.run {
            // The same LoginStateConsumer class serves three LiveData fields, told apart by index
            // 0, 1 and 2.
            isLoading.observe(this@LoginActivity, LoginStateConsumer<Any>(0, this@LoginActivity))
            loginResult.observe(this@LoginActivity, LoginResultObserver<Any>(this@LoginActivity))
            accountData.observe(this@LoginActivity, RememberMeObserver<Any>(this@LoginActivity))
            loginError.observe(this@LoginActivity, LoginStateConsumer<Any>(1, this@LoginActivity))
            notRegistered.observe(this@LoginActivity, LoginStateConsumer<Any>(2, this@LoginActivity))
            appleLogin.observe(this@LoginActivity, ThirdPartyLoginObserver<Any>(this@LoginActivity))
            message.observe(this@LoginActivity, PendingAccountObserver<Any>(this@LoginActivity))
        }
    }

    /**
     * Every result goes to the Facebook callback manager first, whatever the request code. The
     * manager is the one initializeLoginSDKs always assigns. Codes 200 and
     * 201 are handled here, and all others go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // 這裡呼叫 facebook 的 callbackManager 來處理 FB 的結果
        fbCallbackManager.onActivityResult(requestCode, resultCode, intent)
        // resultCode is not checked for codes 200 and 201.
        when (requestCode) {
            200 -> {
                // The account comes from GoogleSignIn.getLastSignedInAccount rather than from the
                // result intent. When no account is cached, the let block is skipped and nothing
                // happens.
                val task = GoogleSignIn.getLastSignedInAccount(
                    this
                )
                task?.let {
                    Timber.d("google id ${it.id}")
                    Timber.d("google Name ${it.displayName}")
                    Timber.d("google email ${it.email}")
                    Timber.d("google profile ${it.photoUrl}")
                    GoogleLoginInfo().apply {
                        // String templates turn a null value into the text "null", so a missing
                        // id, name or email is sent as "null". photoUrl alone falls back to "".
                        id = "${it.id}"
                        name = "${it.displayName}"
                        email = "${it.email}"
                        photoUrl = if (it.photoUrl != null) "${it.photoUrl}" else ""
                    }.also { googleLoginInfo ->
                        googleSignInClient.signOut()

                        // Before this block, googleSignInClient.signOut is called right after the
                        // account fields are copied.
                        with(memberViewModel) {
                            Timber.d("googleLogin info $googleLoginInfo")
                            val googleLoginDispose = memberRepository.loginByGoogle(googleLoginInfo)
                                .subscribeOn(
                                    Schedulers.io()
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(
                                    LoadingStartConsumerB<Any>(
                                        memberViewModel
                                    )
                                )
                                .doOnSuccess(ThirdPartLoginConsumer2<Any>(memberViewModel))
                                .doOnError(LoginStateErrorConsumer<Any>(memberViewModel))
                                .subscribe()
                            Utils.addToDisposables(googleLoginDispose, disposables)
                        }
                    }
                }
            }
            201 -> {
                if (intent != null) {
                    // Each of the four extras must be present, because !! throws on a missing one.
                    // All double-quote characters are removed from code, token and email.
                    val code = intent.getStringExtra("code")!!.replace("\"", "")
                    val token = intent.getStringExtra("token")!!.replace("\"", "")
                    val email = intent.getStringExtra("email")!!.replace("\"", "")
                    val name = Utils.unescapeUnicode(intent.getStringExtra("name")!!).let {
                        if (it.contains('"')) {
                            // The name takes the result of Utils.unescapeUnicode and drops its
                            // first and last characters whenever it contains a quote. For example,
                            // "\"Ann\"" (length 5) gives substring(1, 4) = "Ann". A name with no
                            // quote becomes "".
                            it.substring(1, it.length - 1)
                        } else {
                            ""
                        }
                    }

                    // Only code and token are required to be non-empty. Email and name may be
                    // empty strings.
                    if (code != "" && token != "") {
                        val appleLoginInfo = AppleLoginInfo(code, token, name, email)
                        with(memberViewModel) {
                            Timber.d("appleLogin info $appleLoginInfo")
                            val appleLoginDispose = memberRepository.loginByApple(appleLoginInfo)
                                .subscribeOn(
                                    Schedulers.io()
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(LoginLoadingConsumer<Any>(memberViewModel))
                                .doOnSuccess(AppleLoginConsumer2<Any>(memberViewModel))
                                .doOnError(ThirdPartLoginErrorConsumer<Any>(memberViewModel))
                                .subscribe()
                            Utils.addToDisposables(appleLoginDispose, disposables)
                        }
                    } else {
                        // Shows a hard-coded message when code or token is empty. No request is
                        // sent in that case.
                        CustomToast().showBlueToast(
                            this,
                            "缺少必要的登入資訊")
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Opens IdentityNumberVerificationActivity with loginWay, an empty IdentityNumber and the
     * given Apple user id. The id may be null.
     */
    fun startIdentityVerification(appleLoginId: String?) {
        val nextIntent = Intent(this, IdentityNumberVerificationActivity::class.java)
        nextIntent.putExtra("loginWay", loginWay)
        nextIntent.putExtra("IdentityNumber", "")
        nextIntent.putExtra("AppleUserID", appleLoginId)
        intentToActivityRightIn(nextIntent)
    }

    @SuppressLint("RestrictedApi")
    fun updateLoginButtonState(account: String, password: String) {
        // Only the account decides whether the button is enabled. The tint then follows the
        // enabled flag: colorPrimary when enabled, colorBtnDisableOrange when disabled.
        val isAccountValid = memberViewModel.analytics.isValidAccount(account)
        findViewById<AppCompatTextView>(ViewIds.loginBtn).isEnabled = isAccountValid
        if (findViewById<AppCompatTextView>(ViewIds.loginBtn).isEnabled) {
            Timber.d("hello enable tint")
            findViewById<AppCompatTextView>(ViewIds.loginBtn).setSupportBackgroundTintList(
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)))
        } else {
            findViewById<AppCompatTextView>(ViewIds.loginBtn).setSupportBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBtnDisableOrange)))
        }
    }

    companion object {
        /** The result code AutoLoginUrl waits for from this screen before it verifies the auto-login token. */
        const val AUTO_LOGIN_TOKEN_UPDATE = 62

        /**
         * The flags argument is 0, and the view's window token picks the window to hide the
         * keyboard from.
         */
        @JvmStatic
        fun hideSoftKeyboard(activity: LoginActivity, view: View) {
            val imm: InputMethodManager =
                activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun showAccountError(activity: LoginActivity, account: String) {
            // An invalid account shows a hard-coded message in one colour. A valid one shows the
            // TheCorrectFormat string in another colour. Both cases write to the same
            // accountErrorText view.
            if (!activity.memberViewModel.analytics.isValidAccount(account)) {
                activity.findViewById<TextView>(ViewIds.accountErrorText)
                    .also {
                        it.text = "請填真實身分證字號共10碼"
                        it.setTextColor(ContextCompat.getColor(activity,
                            R.color.colorChatDeleteChannel))
                    }
            } else {
                activity.findViewById<TextView>(ViewIds.accountErrorText)
                    .also {
                        it.text = activity.getString(R.string.TheCorrectFormat)
                        it.setTextColor(ContextCompat.getColor(activity,
                            R.color.colorApplyToJobResumeOverEqual85))
                    }
            }
        }

        @JvmStatic
        fun setStrokeColor(activity: LoginActivity, view: View,
                           color: Int, strokeWidth: Float = 1f) {
            // The cast throws if the view's background is not a GradientDrawable. The width is
            // converted from dp to px and truncated: at density 2.0, 1dp gives 2px, and at density
            // 1.5 it gives 1.5, which toInt truncates to 1px.
            val bgDrawable = view.background as GradientDrawable
            bgDrawable.setStroke(
                // 線 width:px
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    strokeWidth, activity.resources.displayMetrics).toInt(),
                // 線 color
                ContextCompat.getColor(activity, color))
        }

        @JvmStatic
        fun goToIdentityVerification(
            activity: LoginActivity,
            appleLoginId: String?
        ) {
            activity.startIdentityVerification(appleLoginId)
        }

        @JvmStatic
        fun goToIdentityVerificationDefault(
            activity: LoginActivity,
            appleLoginId: String? = null
        ) {
            activity.startIdentityVerification(appleLoginId)
        }

        @JvmStatic
        fun getFirebaseAnalytics(activity: LoginActivity): FirebaseAnalytics {
            return activity.getAnalytics()
        }

        /**
         * Returns the lazily created view model, so the first call creates it if nothing has
         * touched it yet.
         */
        @JvmStatic
        fun getMemberViewModelFor(activity: LoginActivity): MemberLoginViewModel {
            return activity.memberViewModel
        }
    }
}
