package callback

import androidx.activity.OnBackPressedCallback
import i6.ActivityNavigator
import tw.com.ixralor.view.job.JobFilterNewActivity

/** Case 0: back on the job filter screen closes it without a result, sliding out. */
class MenuCallback(private val activity: JobFilterNewActivity, private val case: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (case == 0) {
            activity.finish()
            ActivityNavigator.applyBackTransition(activity)
        }
    }
}
