package results

import android.view.View
import tw.com.ixralor.view.onlineInquiry.messageKeywordSearch.MessageSearchKeywordActivity
import viewmodel.MessageSearchViewModel

/** The keywords searched before changed (case 1): their list shows them, and its clear button only while there are some. */
class ResultObserver(private val case: Int, private val viewModel: MessageSearchViewModel, private val activity: MessageSearchKeywordActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.keywordAdapter.notifyDataSetChanged()
        activity.binding.tvClearHistory.visibility = if (viewModel.keywordHistory.isEmpty()) View.GONE else View.VISIBLE
    }
}
