package inquiry

import android.app.Dialog
import android.view.View
import tw.com.ixralor.view.onlineInquiry.messageKeywordSearch.MessageSearchKeywordActivity

/** The options sheet's pin row (case 1): pins the room, or takes its pin off when it is pinned. */
class StickyClickListener(
    private val isPinned: Boolean,
    private val activity: MessageSearchKeywordActivity,
    private val groupId: String,
    private val dialog: Dialog,
    private val case: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.viewModel().setPinned(groupId, !isPinned)
    }
}
