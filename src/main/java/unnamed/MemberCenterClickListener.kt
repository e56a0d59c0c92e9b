/*
 * Dispatches taps on the member-center screen of AccountFragment by the integer action code fixed
 * at construction. Codes 0 to 5 each first log an analytics event with its own click name and the
 * fixed "screen"/"member_center" pair. They then open notification settings, customer service or
 * about-us with a right-in transition, open the store page, offer a plain-text share chooser, or
 * show the fragment's loginDialog. Code 6 skips analytics and delegates to
 * AccountFragment.openLoginIfClickable, and any other code throws NullPointerException.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.account.home.AccountFragment
import app.ui.toast.CustomToast
import tw.com.ixralor.R
import tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity
import tw.com.ixralor.view.account.subPage.NotificationSettingsActivity
import tw.com.ixralor.view.account.subPage.aboutUs.AboutUsActivity

/**
 * action selects the branch in onClick; target must be an AccountFragment, or every branch except
 * the fallback fails with ClassCastException at its first cast.
 */
class MemberCenterClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                app.util.Utils.trackUserEvent(
                    (target as AccountFragment).getAnalytics(),
                    "click_push_setting",
                    "screen",
                    "member_center"
                )
                (target as AccountFragment).startActivityWithTransition(
                    NotificationSettingsActivity::class.java, AccountFragment.AnimationType.RIGHT_IN
                )
                return
            }
            1 -> {
                app.util.Utils.trackUserEvent(
                    (target as AccountFragment).getAnalytics(),
                    "click_service",
                    "screen",
                    "member_center"
                )
                (target as AccountFragment).startActivityWithTransition(
                    ContractCustomerServiceActivity::class.java, AccountFragment.AnimationType.RIGHT_IN
                )
                return
            }
            2 -> {
                app.util.Utils.trackUserEvent(
                    (target as AccountFragment).getAnalytics(),
                    "click_evaluation",
                    "screen",
                    "member_center"
                )
                // Starting a market: URI throws ActivityNotFoundException when no installed app
                // handles that scheme; the catch prints the stack trace and shows a blue toast
                // instead, so that case does not crash the screen.
                try {
                    val uri =  Uri.parse("market://details?id=tw.com.ixralor") //Google Play 商店頁面
                    (target as AccountFragment).startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    val customToast = CustomToast()
                    customToast.showBlueToast(
                        (target as AccountFragment).activity as Activity,
                        (target as AccountFragment).getString(R.string.accountCannotFindPlayStore)
                    )
                }
                return
            }
            3 -> {
                app.util.Utils.trackUserEvent(
                    (target as AccountFragment).getAnalytics(),
                    "click_share_app",
                    "screen",
                    "member_center"
                )
                // ACTION_SEND with type text/plain lets apps that accept plain text receive the
                // subject and body strings; createChooser then shows a picker titled with the same
                // subject string rather than going straight to a default handler.
                val sendIntent = Intent(Intent.ACTION_SEND)

                // 指定發送內容
                sendIntent.type = "text/plain"

                // 標題
                sendIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    (target as AccountFragment).getString(R.string.accountSharedAppToFriendsSubject)
                )

                // 分享內容
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    (target as AccountFragment).requireContext().getString(R.string.accountSharedAppToFriendsContent)
                )

                // 顯示分享選單的標題
                (target as AccountFragment).startActivity(
                    Intent.createChooser(sendIntent, (target as AccountFragment).requireContext().getString(R.string.accountSharedAppToFriendsSubject))
                )
                return
            }
            4 -> {
                app.util.Utils.trackUserEvent(
                    (target as AccountFragment).getAnalytics(),
                    "click_about_us",
                    "screen",
                    "member_center"
                )
                (target as AccountFragment).startActivityWithTransition(AboutUsActivity::class.java, AccountFragment.AnimationType.RIGHT_IN)
                return
            }
            5 -> {
                app.util.Utils.trackUserEvent(
                    (target as AccountFragment).getAnalytics(),
                    "click_log_out",
                    "screen",
                    "member_center"
                )
                (target as AccountFragment).loginDialog.show()
                return
            }
            6 -> {
                // Unlike codes 0 to 5, this branch sends no analytics event and leaves the click
                // handling to openLoginIfClickable, passing the fragment as its argument.
                AccountFragment.openLoginIfClickable(target as AccountFragment)
                return
            }
            else -> throw NullPointerException()
        }
    }
}
