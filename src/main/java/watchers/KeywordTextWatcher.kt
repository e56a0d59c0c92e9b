package watchers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import tw.com.ixralor.view.onlineInquiry.messageKeywordSearch.MessageSearchKeywordActivity

/** The keyword field changed (case 15): its clear icon shows while it holds text; emptied, the keywords searched before come back. */
class KeywordTextWatcher(private val activity: MessageSearchKeywordActivity, private val case: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        activity.binding.ivClearKeyword.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
        if (s.isEmpty()) activity.binding.keywordHistoryLayout.visibility = View.VISIBLE
    }
}
