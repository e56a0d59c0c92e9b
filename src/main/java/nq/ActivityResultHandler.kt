package nq

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tw.com.ixralor.view.resumeBear.resumeSetting.ResumeSettingActivity

/** Case 29: a screen opened from the resume setting returned; the setting is bound again. */
class ActivityResultHandler(private val activity: ResumeSettingActivity, private val case: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (case == 29) activity.bindResumeSettings()
    }
}
