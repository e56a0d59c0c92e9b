package j0

import android.app.Activity
import android.content.Intent
import android.view.View
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetShortTimeJobInfoData
import tw.com.ixralor.view.companyInfo.CompanyInfoShortTimeActivity

/** A tap on a short-time job's company name opens that company's short-time page. */
class CompanyNameClick(private val activity: Activity, private val data: GetShortTimeJobInfoData) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, CompanyInfoShortTimeActivity::class.java).putExtra("companyId", data.companyId))
        activity.overridePendingTransition(R.anim.right_in, R.anim.no_change)
    }
}
