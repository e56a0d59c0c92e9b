package subscribedialog

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import app.account.remote.MemberRepositoryImpl
import tw.com.ixralor.view.WebView.WebViewActivity

/** The privacy-policy words of the subscribe terms: a tap opens the policy in the web view. */
class PrivacyPolicySpan(private val helper: SubscribeDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(helper.context, WebViewActivity::class.java)
        intent.putExtra("value", "13")
        intent.putExtra("URL", MemberRepositoryImpl().privacyPolicyUrl())
        helper.context.startActivity(intent)
    }
}
