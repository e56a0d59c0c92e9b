/*
 * On a tap, sets the auto-complete input's text to empty and leaves the chosen entries untouched.
 * The cast assumes the cached view with that id is an EditText.
 */
package keywordsearch;

import android.view.View;
import android.widget.EditText;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;

/** Empties the search field, which lists every entry again. */
public final class KeywordCancelClickListener implements View.OnClickListener {
    private final KeywordSearchBar bar;

    public KeywordCancelClickListener(KeywordSearchBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        ((EditText) bar.findCachedView(R.id.keyword_search_auto_complete_edit_input)).setText("");
    }
}
