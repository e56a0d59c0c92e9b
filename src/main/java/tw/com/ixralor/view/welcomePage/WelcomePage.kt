/*
 * Shows a welcome screen that can only be left through its next button. Tapping it writes false to
 * ShowLoginAfterSplash in the "clientInfo" preferences and finishes the activity. The back key is
 * swallowed.
 */
package tw.com.ixralor.view.welcomePage

import android.os.Bundle
import android.view.KeyEvent
import databinding.ActivityWelcomeBinding
import ve.PreferenceProperty
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity

class WelcomePage : CheckAPIActivity() {
    /**
     * Reads and writes go through PreferenceProperty, and the value defaults to true when nothing
     * is stored.
     */
    private var showLoginAfterSplash by PreferenceProperty("clientInfo", "ShowLoginAfterSplash", true)

    lateinit var binding: ActivityWelcomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater).apply {
            this@WelcomePage.binding = this
        }
        setContentView(binding.root)
        setStatusBarStyle(binding.root, R.color.pink_red_30)
        binding.btnNext.setOnClickListener {
            showLoginAfterSplash = false
            finish()
        }
    }

    /**
     * Returning true marks the back key as handled, so the activity does not close. Other keys get
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            /* 忽略 */
            true
        } else super.onKeyDown(keyCode, event)
    }
}
