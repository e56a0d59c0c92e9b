package tw.com.ixralor.view.autoLoginUrl

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider

import databinding.ToastLayoutBinding

import helper.DataClassHelpers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import i6.ActivityNavigator

import repo.MemberRepository

import okhttp3.MultipartBody

import app.util.Utils

import session.TokenHolder

import toast.ToastHolder

import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.WebView.WebViewActivity
import tw.com.ixralor.view.account.subPage.LoginActivity

import user.UserManager

import util.StringBuilderFactory

import viewmodel.ActivityViewModel

import web.OpenType

/**
 * Reads a target URL, open mode, title and login requirement from the launching intent. It may
 * force a login or check the auto-login token first, then opens the URL in an external app or in
 * WebViewActivity and closes itself.
 */
class AutoLoginUrl : CheckAPIActivity() {
    companion object {
        /**
         * openUrl treats this value like OpenType.OUTSIDE, so an intent carrying 0 as its open
         * type opens the URL externally.
         */
        private const val defaultFlag = 0
    }

    /**
     * Lazy, so the ViewModel is only created on first use inside onCreate, once the activity is
     * attached. Its LiveData observers decide what happens after a token check.
     */
    private val viewModel = lazy { ViewModelProvider(this)[ActivityViewModel::class.java] }

    private var webUrl = ""
    private var webOpenType = OpenType.OUTSIDE.target
    private var title = ""
    private var needLogin = false

    private val secondaryViewModel = lazy { ViewModelProvider(this)[SecondaryViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_login_url)

        // Missing string extras become empty strings, and a missing open type falls back to
        // external opening. An empty webUrl later makes openUrl show a toast instead of launching
        // anything.
        intent.apply {
            webUrl = getStringExtra("webUrl") ?: ""
            webOpenType = getIntExtra("webOpenType", OpenType.OUTSIDE.target)
            needLogin = getBooleanExtra("needLogin", false)
            title = getStringExtra("title") ?: ""
        }

        viewModel.value.apply {
            // A connection or exception error ends the activity without opening the URL.
            connectionErrorLiveData.observe(this@AutoLoginUrl) { finish() }
            exceptionErrorLiveData.observe(this@AutoLoginUrl) { finish() }
            commonResponseLiveData.observe(this@AutoLoginUrl) { response ->
                if (response.success) {
                    // An empty mId means the response carries no member, so the stored user
                    // information and state are only updated when the profile has an id.
                    if (response.profile.mId != "") {
                        UserManager.updateUserInformation(
                            response.profile.mId,
                            response.profile.autoTokenGroup.name,
                            getSharedPreferences(
                                resources.getString(R.string.shareName),
                                MODE_PRIVATE
                            )
                        )
                        UserManager.setUserState(response.profile)
                    }

                    // After a successful response the URL opens 500 ms later on the main looper.
                    // An unsuccessful response finishes the activity without opening anything.
                    Handler(Looper.getMainLooper()).postDelayed({
                        openUrl(webOpenType, webUrl)
                    }, 500)
                } else {
                    finish()
                }
            }
        }

        when {
            // With needLogin set and no stored member id, the login screen is launched. With any
            // stored id, whatever needLogin is, the token check runs first. Without needLogin and
            // with no id, the URL opens directly.
            needLogin -> {
                when (UserManager.getUserInfo().mId) {
                    "" -> {
                        // The result comes back to loginLauncher, and only the
                        // AUTO_LOGIN_TOKEN_UPDATE result code continues to the token check.
                        Intent().apply {
                            setClass(this@AutoLoginUrl, LoginActivity::class.java)
                        }.let { intent ->
                            loginLauncher.launch(intent)
                        }
                    }
                    else -> requestAutoLoginToken()
                }
            }
            else -> {
                when (UserManager.getUserInfo().mId) {
                    "" -> openUrl(webOpenType, webUrl)
                    else -> requestAutoLoginToken()
                }
            }
        }
    }

    // Verifies the stored auto-login token, or logs out when no token is stored.
    private fun requestAutoLoginToken() {
        when (TokenHolder.autoLoginToken) {
            "" -> viewModel.value.getLogout()
            else -> viewModel.value.apply {
                val token = TokenHolder.autoLoginToken
                val body = DataClassHelpers.buildRequestBody(
                    MultipartBody.Builder().apply { setType(MultipartBody.FORM) },
                    "members",
                    "verifyAutoLoginToken",
                    "5",
                    "token",
                    token
                )
                (repository as MemberRepository).remoteDataSource.memberApi
                    .verifyAutoLoginToken(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { commonResponseLiveData.postValue(it) }
                    .doOnError { it.printStackTrace() }
                    .doFinally { }
                    .subscribe({ }, { finish() })
                    .let { disposable -> Utils.addToDisposables(disposable, compositeDisposable) }
            }
        }
    }

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires registration before the activity is started.
     */
    private val loginLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                LoginActivity.AUTO_LOGIN_TOKEN_UPDATE -> requestAutoLoginToken()
            }
        }

    private fun openUrl(
        openType: Int,
        url: String,
    ) {
        // With an empty URL nothing is launched; a toast is shown and the activity still closes.
        if (url.isNotEmpty()) {
            // An open type that is neither external, 0 nor OpenType.IN_APP launches nothing and
            // falls through to closing the activity.
            if (openType == OpenType.OUTSIDE.target || openType == defaultFlag) {
                try {
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(url)
                    }.also { intent ->
                        startActivity(intent)
                    }
                } catch (exception: ActivityNotFoundException) {
                    exception.printStackTrace()
                    val message = getString(R.string.cannotOpenUrl)
                    // The toast held in ToastHolder is cancelled and replaced, so a new message
                    // does not queue behind an earlier one.
                    ToastHolder.currentToast?.cancel()
                    val toast = Toast(this)
                    ToastHolder.currentToast = toast
                    val binding = ToastLayoutBinding.inflate(layoutInflater)
                    binding.toastText.text = message
                    toast.view = binding.root
                    StringBuilderFactory.showToast(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
                }
            } else if (openType == OpenType.IN_APP.target) {
                Intent(this, WebViewActivity::class.java).apply {
                    putExtra("url", url)
                    putExtra("title", title)
                }.also { intent ->
                    startActivity(intent)
                }
            }
        } else {
            ToastHolder.currentToast?.cancel()
            val toast = Toast(this)
            ToastHolder.currentToast = toast
            val binding = ToastLayoutBinding.inflate(layoutInflater)
            binding.toastText.text = "無法取得網址"
            toast.view = binding.root
            StringBuilderFactory.showToast(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
        }

        // Runs in every branch: after launching, after a toast, or when the open type matches no
        // case.
        ActivityNavigator.close(this)
    }
}
