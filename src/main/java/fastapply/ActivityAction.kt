package fastapply

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import tw.com.ixralor.view.bearFastApply.BearFastApplyActivity
import viewmodel.BearFastApplyVM

/**
 * The fast apply screen's actions, told apart by a case number: 0 the leave dialog's confirm (logs the
 * cancel and closes every page), 1 the page action of the back arrow and the mobile row (back to the
 * mobile page), 2 makes the screen's view model on first use.
 */
class ActivityAction(private val activity: BearFastApplyActivity, private val case: Int) :
    () -> BearFastApplyVM, DialogInterface.OnClickListener, View.OnClickListener {

    override fun invoke(): BearFastApplyVM = ViewModelProvider(activity)[BearFastApplyVM::class.java]

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (case == 0) {
            tracking.TrackingUtils.logEvent(activity.analytics, "click_cancel", "fast_application")
            activity.closeAllPages()
        }
    }

    override fun onClick(v: View?) {
        if (case == 1) activity.setPage(PAGES.MOBILE)
    }
}
