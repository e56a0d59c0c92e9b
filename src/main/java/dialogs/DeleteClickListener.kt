package dialogs

import android.app.Dialog
import android.view.View
import tw.com.ixralor.view.onlineInquiry.messageKeywordSearch.MessageSearchKeywordActivity

/** The options sheet's delete row (case 5): deletes the job's room. */
class DeleteClickListener(
    private val dialog: Dialog,
    private val activity: MessageSearchKeywordActivity,
    private val jobId: String,
    private val case: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.viewModel().delete(jobId)
    }
}
