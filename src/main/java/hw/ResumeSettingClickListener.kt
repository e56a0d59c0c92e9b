package hw

import android.view.View
import i6.ActivityNavigator
import tw.com.ixralor.model.data.responseData.GetResumeSettingResponseData
import tw.com.ixralor.view.resumeBear.resumeSetting.ResumeSettingActivity

/**
 * The resume setting screen's buttons: 0 = back (leaves the screen), 1 = default setting (puts the
 * setting back to its defaults and announces it on resetEvent).
 */
class ResumeSettingClickListener(private val activity: ResumeSettingActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            0 -> ActivityNavigator.back(activity)
            1 -> {
                val defaults = GetResumeSettingResponseData()
                activity.viewModel.resumeSetting = defaults
                activity.viewModel.resetEvent.value = defaults
            }
        }
    }
}
