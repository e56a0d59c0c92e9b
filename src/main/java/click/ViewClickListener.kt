package click

import android.view.View
import tw.com.ixralor.view.resumeBear.resumeStudentChiefHome.ResumeStudentChiefHomeActivity

/** Case 3: the chief list's add button opens the edit page for a new entry. */
class ViewClickListener(val host: Any, val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (case == 3) {
            val activity = host as ResumeStudentChiefHomeActivity
            activity.viewModel.callback?.get()?.openEditPage(activity.viewModel.resumeId, null)
        }
    }
}
