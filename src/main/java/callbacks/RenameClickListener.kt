package callbacks

import android.view.View
import tw.com.ixralor.view.resumeBear.resumeCenter.ResumeRenameActivity

/** The rename screen's buttons: 0 cancels (closes the screen), 1 saves the name in the row. */
class RenameClickListener(private val activity: ResumeRenameActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.viewModel.renameResume(activity.resumeId, activity.binding.rsNameRow.getValue())
        }
    }
}
