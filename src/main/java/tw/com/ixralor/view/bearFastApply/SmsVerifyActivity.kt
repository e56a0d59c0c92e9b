/*
 * Checks the typed code against the server and turns the answer into a result for the screen that
 * started this one. Both requests build their fields with accountForm, send them through folderApi
 * on an IO thread and handle the reply on the main thread. Every subscription goes into one
 * CompositeDisposable that onDestroy clears. Errors and server messages appear in one inline text
 * view that hides itself when the message is empty.
 */
package tw.com.ixralor.view.bearFastApply

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import device.info.DeviceInfo
import i6.ActivityNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity

/**
 * The fast apply's SMS code screen (started for request 101 with the "mobile" the code went to). A right
 * code answers the fast apply screen: 50 when the mobile's member is on a new device (its identity number
 * must be given), else 1 with "isVerified" (the mobile has a member), "mId" ("0" for a new mobile) and,
 * on a device new to the mobile, "isNewDevice". A wrong code stays here and says so.
 */
class SmsVerifyActivity : CheckAPIActivity() {
    private var mobile = ""
    private val disposables = CompositeDisposable()
    /**
     * Created on first show; only checkCode uses it, and resend runs without it.
     */
    private val loadingDialog by lazy { ActivityNavigator.createLoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bfa_sms_verify)
        mobile = intent.getStringExtra("mobile") ?: ""
        findViewById<TextView>(R.id.tvBfaSmsMobile).text = getString(R.string.bfaSmsSentTo, mobile)
        findViewById<View>(R.id.btnBfaSmsConfirm).setOnClickListener { checkCode() }
        findViewById<View>(R.id.tvBfaSmsResend).setOnClickListener { resend() }
    }

    private fun showMessage(message: String) {
        findViewById<TextView>(R.id.tvBfaSmsMessage).apply {
            text = message
            visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun checkCode() {
        val code = findViewById<EditText>(R.id.etBfaSmsCode).text.toString().trim()
        if (code.isEmpty()) {
            showMessage(getString(R.string.bfaSmsCodeEmpty))
            return
        }
        loadingDialog.show()
        val fields = mapOf("mobile" to mobile, "verify_code" to code, "device_id" to DeviceInfo(null, 1).androidId)
        // accountForm gets the two names and the field map; what it emits is the request that
        // folderApi.checkVerifyCodeWhenSignIn sends.
        disposables.add(accountForm("fastApply", "checkVerifyCodeWhenSignIn", fields)
            .flatMap { folderApi.checkVerifyCodeWhenSignIn(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loadingDialog.dismiss()
                val result = response.body()
                when {
                    // Retrofit leaves body null on a non-2xx reply, so only the status code is
                    // shown.
                    result == null -> showMessage("HTTP ${response.code()}")
                    // The code field's own message is preferred; when it is empty the general
                    // message is shown instead.
                    !result.success -> showMessage(result.messages.verifyCode.ifEmpty { result.message })
                    // Checked before the else branch: mId 42 with isNewDevice gives 50 and no
                    // data, while mId 0 with isNewDevice falls through to result 1 with isVerified
                    // false, mId "0" and isNewDevice true.
                    result.mId != 0 && result.isNewDevice -> {
                        setResult(50)
                        finish()
                    }
                    else -> {
                        // mId 42 on a known device gives isVerified true and mId "42", with no
                        // isNewDevice extra.
                        val data = Intent().putExtra("isVerified", result.mId != 0).putExtra("mId", result.mId.toString())
                        if (result.isNewDevice) data.putExtra("isNewDevice", true)
                        setResult(1, data)
                        finish()
                    }
                }
            }, {
                // Network or stream failures also close the dialog, then show the throwable's
                // message or, if it has none, its toString.
                loadingDialog.dismiss()
                showMessage(it.message ?: it.toString())
            }))
    }

    private fun resend() {
        disposables.add(accountForm("fastApply", "checkMobile", mapOf("mobile" to mobile))
            .flatMap { folderApi.checkMobile(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val result = response.body()
                // Only alreadySend counts as sent; otherwise the mobile field's message is shown
                // inline, or the HTTP code when there is no body.
                if (result != null && result.alreadySend) ActivityNavigator.showMessage(this, getString(R.string.bfaSmsResent))
                else showMessage(result?.messages?.mobile ?: "HTTP ${response.code()}")
            }, { showMessage(it.message ?: it.toString()) }))
    }

    override fun onDestroy() {
        // Clearing drops pending replies, so no callback touches the views or calls finish after
        // the activity is destroyed.
        disposables.clear()
        super.onDestroy()
    }
}
