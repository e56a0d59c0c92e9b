package pv

import app.ui.toast.CustomToast
import tw.com.ixralor.view.resumeBear.resumeSetting.ResumeSettingActivity

/** Case 8: the resume setting screen's messenger (a CustomToast), made on first use. */
class ActivityLazyFactory(private val activity: ResumeSettingActivity, private val case: Int) : () -> CustomToast {
    override fun invoke(): CustomToast = CustomToast()
}
