package fastapply

import android.view.View
import tw.com.ixralor.view.bearFastApply.BearFastApplyActivity

/**
 * The fast apply screen's buttons, told apart by a case number: 0 the mobile row and 4 the back arrow
 * (the page action: back to the mobile page), 1 cancel (as the back key), 2 verify (the identity number
 * on the ID pages; a guest's short resume goes to the mobile page to verify first), 3 next / apply now
 * (the mobile page sends the SMS code, the resume pages apply).
 */
class ClickListener(private val activity: BearFastApplyActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (case) {
            0, 4 -> activity.pageAction.onClick(v)
            1 -> activity.handleBack()
            2 -> when (activity.currentPage) {
                PAGES.ID, PAGES.ID_EXISTS_NEW_DEVICES -> {
                    val idNumber = activity.idVerifyFragment.getIdNumber()
                    if (idNumber.isBlank()) {
                        activity.idVerifyFragment.showError(activity.getString(tw.com.ixralor.R.string.bfaIdNumberEmpty))
                    } else {
                        activity.progressDialog?.show()
                        activity.viewModel.verifyIdNumber(activity.currentPage, activity.contactFragment.getMobile(), idNumber)
                    }
                }
                PAGES.SHORT_RESUME -> activity.setPage(PAGES.MOBILE)
                else -> Unit
            }
            3 -> when (activity.currentPage) {
                PAGES.MOBILE -> activity.contactFragment.sendCode()
                PAGES.SHORT_RESUME -> activity.fastApplyFragment.apply()
                PAGES.SELECT_RESUME -> activity.selectResumeFragment.apply()
                else -> Unit
            }
        }
    }
}
