/*
 * The screen where the user enters a phone number to request a verification code. onCreate
 * inflates the layout, creates the loading dialog and attaches observers to the view model's
 * status and message streams, passing the activity itself to each observer and click handler.
 * Views are looked up through getCachedView, which keeps findViewById results by id. Shortly after
 * creation the phone field is focused and the keyboard shown, and back navigation plays a
 * slide-out animation.
 */
package tw.com.ixralor.view.account.subPage.identityVerification

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProviders
import app.account.verification.BackButtonClickListener
import app.account.verification.PhoneMessageObserver
import app.account.verification.PhoneVerificationStateObserver
import app.account.verification.SendVerificationCodeClickHandler
import app.ui.permission.getLoadingDialog
import app.login.rx.SendCodeViewModel
import app.viewmodel.factory.MainViewModelFactory
import app.util.Utils
import timber.log.Timber
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import java.util.HashMap

class PhoneVerificationActivity : CheckAPIActivity(){

    /**
     * Lazy without locking, so it must only be read from one thread; its first read is in
     * onCreate.
     */
    val viewModel: SendCodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, MainViewModelFactory.factory).get(SendCodeViewModel::class.java)
    }

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: Dialog

    /**
     * Null until the first getCachedView call creates it.
     */
    var viewCache: HashMap<Int, View?>? = null

    @JvmField var phoneNumber = ""

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState) // 一定要執行

        setContentView(R.layout.account_register_phone_verification_activity)

        loadingDialog = getLoadingDialog()

        // The activity is the lifecycle owner, so updates arrive only while it is started and the
        // observers are dropped on destroy.
        viewModel.status.observe(this, PhoneVerificationStateObserver<Any>(this))

        viewModel.message.observe(this, PhoneMessageObserver<Any>(this))

        Utils.changeStatusBarToWhite(this)

        Utils.setSafeOnClickListener(
            getCachedView(R.id.btnSendSMSVerificationNumber) as Button,
            SendVerificationCodeClickHandler(
                this
            )
        )

        (getCachedView(R.id.backImage) as ImageButton).setOnClickListener(
            BackButtonClickListener(
                this
            )
        )

        //弹出虚拟键盘
        (getCachedView(R.id.editTextPhoneNumber) as EditText).postDelayed(object : Runnable {
            override fun run() {
                Timber.d("hello show keyboard")
                val editText = getCachedView(R.id.editTextPhoneNumber) as EditText?
                val inputManager: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // showSoftInput is ignored for a view without focus, so focus comes first; the 50
                // ms post lets the window attach.
                editText!!.requestFocus()
                inputManager.showSoftInput(editText, 0)
            }
        }, 50)

        // mutate gives this field its own drawable, so the black filter does not reach other views
        // sharing that background.
        var editText = getCachedView(R.id.editTextPhoneNumber) as EditText?

        editText!!.background.mutate()
            .setColorFilter(editText!!.resources.getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Calls findViewById only on a miss; a stored null counts as a miss and is searched again next
     * time.
     */
    fun getCachedView(id: Int): View? {
        var rootView: View? = null
        if (viewCache == null) {
            viewCache = HashMap()
            rootView = findViewById(id)
            (viewCache as HashMap<Int, View?>)[id] = rootView
        } else {
            rootView = (viewCache as HashMap<Int, View?>)[id]
            if (rootView == null) {
                rootView = findViewById(id)
                (viewCache as HashMap<Int, View?>)[id] = rootView
            }
        }
        return rootView
    }

    override fun onBackPressed() {
        // super finishes the activity first, then the next call replaces its default exit
        // animation.
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.right_out)
    }


}
