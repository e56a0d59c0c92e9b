/*
 * Hides the soft keyboard from the search title field's window on every focus change. It ignores
 * both hasFocus and the view, so gaining focus and losing focus have the same effect.
 */
package app.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.ids.ViewIds
import tw.com.ixralor.view.search.SearchActivity

class SearchFocusListener(val activity: SearchActivity)
    : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        //控制鍵盤隱藏
        val imm = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Flags value 0 hides the keyboard regardless of how it was opened.
        imm.hideSoftInputFromWindow((activity
                .findCachedView(ViewIds.searchTitleText) as AppCompatEditText).windowToken, 0)

    }
}
