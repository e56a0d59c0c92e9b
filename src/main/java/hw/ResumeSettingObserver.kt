package hw

import tw.com.ixralor.view.resumeBear.resumeSetting.ResumeSettingActivity

/**
 * The resume setting screen's observers: 0 = the setting arrived, 1 = it was reset (both bind it),
 * 2 = a call failed (its message is shown).
 */
class ResumeSettingObserver(private val activity: ResumeSettingActivity, private val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (case) {
            0, 1 -> activity.bindResumeSettings()
            2 -> {
                val message = value as String
                if (message.isNotEmpty()) activity.lazyInstance.showBlueToast(activity, message)
            }
        }
    }
}
