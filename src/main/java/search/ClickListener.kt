package search

import android.view.View
import tw.com.ixralor.view.onlineInquiry.messageKeywordSearch.MessageSearchKeywordActivity

/** The search screen's taps: 0 back, 1 clear the keyword (the keywords searched before come back), 2 clear those keywords. */
class ClickListener(private val activity: MessageSearchKeywordActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> activity.finish()
            1 -> activity.binding.etSearch.setText("")
            2 -> {
                activity.viewModel().keywordHistory.clear()
                activity.viewModel().historyUpdated.value = true
            }
        }
    }
}
