package js

import cy.ResumeSettingViewModel
import tw.com.ixralor.model.data.responseData.GetResumeSettingResponseData
import tw.com.ixralor.view.resumeBear.resumeSetting.ResumeSettingActivity

/** Case 20: an updated setting came back; it becomes the screen's setting and is bound. */
class ResumeSettingLoadObserver(
    private val case: Int,
    private val activity: ResumeSettingActivity,
    private val viewModel: ResumeSettingViewModel,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (case == 20) {
            viewModel.resumeSetting = value as GetResumeSettingResponseData
            activity.bindResumeSettings()
        }
    }
}
