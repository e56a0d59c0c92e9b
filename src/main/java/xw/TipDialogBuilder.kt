package xw

import i6.ActivityNavigator
import tw.com.ixralor.view.resumeBear.resumeWorkExp.ResumePastWorkActivity

/** The past work page's leave-without-saving dialog, confirmed (case 1): the page closes. */
class TipDialogBuilder(private val activity: ResumePastWorkActivity, private val case: Int) : () -> Unit {
    override fun invoke() {
        if (case == 1) ActivityNavigator.finishWithAnimation(activity)
    }
}
