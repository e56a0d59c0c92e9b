package edithome

import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity

/**
 * The edit home's observers: 0 the loading flag, 1 the resume's open state, 2 an updated row,
 * 3 a deleted row (4 a changed order) load the resume again, 5 the finished update mission
 * (shown once: the edit home then asks no more).
 */
class EditHomeObserverAction(private val activity: ResumeEditHomeActivity, private val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (case) {
            0 -> if (value as Boolean) activity.loadingDialog?.show() else activity.loadingDialog?.dismiss()
            1 -> activity.binding.rs2Header.setTitle(activity.getString(if (value as Boolean) tw.com.ixralor.R.string.resume_edit_home_open else tw.com.ixralor.R.string.resume_edit_home_closed))
            2 -> activity.adapter?.notifyItemChanged(value as Int)
            3, 4 -> activity.refreshResume()
            5 -> if (value as Boolean) {
                activity.isShownMissionComplete = true
                activity.showConfirmDialog(activity.getString(tw.com.ixralor.R.string.resume_edit_home_mission), "", activity.getString(tw.com.ixralor.R.string.hide_company_done), null, null)
            }
        }
    }
}
