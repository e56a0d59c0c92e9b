/*
 * Runs a search with the trimmed keyword when the keyboard's search key is pressed.
 */
package search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import tw.com.ixralor.view.onlineInquiry.messageKeywordSearch.MessageSearchKeywordActivity

/** The keyword field's search key (case 0): searches the typed keyword. */
class EditorActionListener(private val activity: MessageSearchKeywordActivity, private val case: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for any other action leaves the default handling of that key in place.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        activity.submitKeyword(view.text.toString().trim())
        return true
    }
}
