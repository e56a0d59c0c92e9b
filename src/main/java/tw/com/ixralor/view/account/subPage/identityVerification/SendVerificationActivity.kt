/*
 * Shows the screen that sends a verification code or mail to the phone number or e-mail address
 * passed in the intent. verify_method chooses the header, icon, texts and button handler.
 * come_down_over makes a phone go straight to EnterVerificationNumberActivity, and makes an e-mail
 * start the resend countdown at once. The view model's sendSuccess, apiStatus and apiError are
 * observed from onCreate, and onDestroy cancels the countdown timer.
 */
package tw.com.ixralor.view.account.subPage.identityVerification

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import header.HeaderCallback
import lp.SendVerificationBinding
import ms.ViewModelInitializer
import mx.SendVerificationViewModel
import nr.ResendCountDownTimer
import ps.ButtonClickListener
import ps.ViewModelObserver
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import zw.VerifyMethod

class SendVerificationActivity : CheckAPIActivity(){
    lateinit var binding : SendVerificationBinding
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access has to happen on a
     * single thread. Here that access is the observe calls in onCreate, on the main thread.
     */
    val viewModel: SendVerificationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, 3)
    )
    /**
     * Assigned early in onCreate. onDestroy cancels it, so it must be set before the activity can
     * be destroyed.
     */
    lateinit var countDownTimer: ResendCountDownTimer
    /**
     * Both fields become empty when the extra is missing. In that case neither branch in onCreate
     * matches, and no click handler is set on btnSend here.
     */
    var verifyMethod: String = ""
    var verifyAddress: String = ""

    /**
     * btnSend.isEnabled simply follows the argument.
     */
    fun setButtonEnabled(enabled: Boolean) {
        if(enabled){
            binding.btnSend.isEnabled = true
        }else{
            binding.btnSend.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SendVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)
        // Created before the extras are read because the e-mail come_down_over path starts it
        // right away.
        countDownTimer = ResendCountDownTimer(this, 2)
        // 帶入修改項目
        verifyMethod = intent.getStringExtra("verify_method") ?: ""
        verifyAddress = intent.getStringExtra("verify_address") ?: ""
        val comeDownOver = intent.getBooleanExtra("come_down_over", false)
        // On the phone path the code screen opens at once, but the rest of onCreate still runs and
        // sets up this screen behind it.
        if (comeDownOver) {
            if (verifyMethod == VerifyMethod.PHONE.method) {
                val intent = Intent()
                intent.setClass(this, EnterVerificationNumberActivity::class.java)
                intent.putExtra("phoneNumber", verifyAddress)
                intent.putExtra("come_down_over", comeDownOver)
                intent.putExtra("from", "resume_contact_info")
                startActivityForResult(intent, 101)
            } else if (verifyMethod == VerifyMethod.EMAIL.method) {
                setButtonEnabled(true)
                binding.tvCountDown.visibility = View.VISIBLE
                countDownTimer.start()
            }
        }
        if(verifyMethod == VerifyMethod.PHONE.method){
            val headerTitle = getString(R.string.accountPhoneVerification)
            binding.header.setTitle(headerTitle)
            val itemIcon: Drawable? = ContextCompat.getDrawable(this, R.drawable.mobile_icon)
            binding.ivIcon.setImageDrawable(itemIcon)
            val checkVerify = getString(R.string.check_message_verify)
            binding.tvCheckMessage.text = checkVerify
            var address = verifyAddress
            if (address.isNotEmpty()) {
                // Example: a 10-character number 1234567890 becomes 1234-567-890. Any other length
                // is shown as given.
                if (address.length == 10){
                    val addressPart1 = address.substring(0, 4)
                    val addressPart2 = address.substring(4, 7)
                    val addressPart3 = address.substring(7, 10)
                    address = "$addressPart1-$addressPart2-$addressPart3"
                }
            }
            binding.tvAddress.text = address
            // The phone screen never shows the resend block. The e-mail screen shows it only when
            // come_down_over is true.
            binding.llReSendBlock.visibility = View.GONE
            val sendMessageVerify = getString(R.string.send_message_verify)
            binding.btnSend.text = sendMessageVerify
            binding.btnSend.setOnClickListener(ButtonClickListener(this, 0))
        }else if(verifyMethod == VerifyMethod.EMAIL.method){
            val headerTitle = getString(R.string.mail_verify)
            binding.header.setTitle(headerTitle)
            val itemIcon: Drawable? = ContextCompat.getDrawable(this, R.drawable.mail_icon)
            binding.ivIcon.setImageDrawable(itemIcon)
            val checkVerify = getString(R.string.check_mail_verify)
            binding.tvCheckMessage.text = checkVerify
            binding.tvAddress.text = verifyAddress
            binding.llReSendBlock.isVisible = comeDownOver
            val sendMessageVerify = getString(R.string.send_mail_verify)
            binding.btnSend.text = sendMessageVerify
            binding.btnSend.setOnClickListener(ButtonClickListener(this, 1))
        }
        // 表頭
        binding.header.setHeaderInterface(HeaderCallback(this, 8))

        // This activity is the lifecycle owner, so the observers get updates only while it is
        // started and are removed when it is destroyed.
        viewModel.sendSuccess.observe(this, ViewModelObserver(this, 0))
        viewModel.apiStatus.observe(this, ViewModelObserver(this, 1))
        viewModel.apiError.observe(this, ViewModelObserver(this, 2))
    }

    // The code screen (request 101) verified the phone: back to the resume screen that asked.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep ticking after the screen is gone.
        countDownTimer.cancel()
    }
}
