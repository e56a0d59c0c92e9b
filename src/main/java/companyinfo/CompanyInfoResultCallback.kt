package companyinfo

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tw.com.ixralor.view.companyInfo.CompanyInfoVIPActivity

/**
 * 0: the collect-folder picker, 1: a folder screen. Both report 101 when the company was put into
 * a folder (followed); the page then loads the company again to show its follow state.
 */
class CompanyInfoResultCallback(private val activity: CompanyInfoVIPActivity, private val case: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (case) {
            0, 1 -> if (result.resultCode == 101) activity.viewModel.fetchCompanyInfo(activity.companyId)
        }
    }
}
