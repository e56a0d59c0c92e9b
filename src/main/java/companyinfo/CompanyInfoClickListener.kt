/*
 * One click listener class serves the VIP company page's buttons; the case number it was built
 * with picks the action on every click. Following or unfollowing needs the company loaded and the
 * user signed in. The job list and follow actions log an analytics event before acting.
 */
package companyinfo

import android.content.Intent
import android.view.View
import app.ui.permission.intentToActivityRightIn
import app.util.Utils
import tw.com.ixralor.view.account.subPage.LoginActivity
import tw.com.ixralor.view.companyInfo.CompanyInfoVIPActivity
import tw.com.ixralor.view.garreTro.GarreTroActivity

/**
 * The VIP company page's buttons: 0 back, 1 the company's job list, 2 follow (into a collect
 * folder) or unfollow, signing in first, 3 share.
 */
class CompanyInfoClickListener(private val activity: CompanyInfoVIPActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> activity.onBackPressed()
            1 -> {
                Utils.trackUserEvent(activity.analytics, "click_job_list", "screen", "comp_info")
                activity.intentToActivityRightIn(Intent(activity, GarreTroActivity::class.java).putExtra("companyId", activity.companyId))
            }
            2 -> {
                // Before the company loads, a tap does nothing. A signed-out user goes to sign-in
                // instead of following. Only an already followed company is unfollowed directly;
                // any other opens the folder picker.
                val info = activity.viewModel.companyInfo.value ?: return
                when {
                    !activity.viewModel.isLogin -> activity.intentToActivityRightIn(Intent(activity, LoginActivity::class.java))
                    info.isFollowed -> activity.viewModel.unfollow(activity.companyId)
                    else -> {
                        Utils.trackUserEvent(activity.analytics, "collect_comp", "screen", "comp_info")
                        CompanyInfoVIPActivity.openCollectFolder(activity, activity.companyId)
                    }
                }
            }
            3 -> activity.viewModel.share()
        }
    }
}
