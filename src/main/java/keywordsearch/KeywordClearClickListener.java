/*
 * On a tap, removes every choice from both places it is kept, selectedValues and each repository
 * item's checked flag. It then posts a fresh search for the current text so the list redraws
 * unticked; the typed text stays.
 */
package keywordsearch;

import android.view.View;

import tw.com.ixralor.model.data.responseData.KeywordSearchBarItem;
import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;

/** Drops every chosen entry. */
public final class KeywordClearClickListener implements View.OnClickListener {
    private final KeywordSearchBar bar;

    public KeywordClearClickListener(KeywordSearchBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.selectedValues.clear();
        for (KeywordSearchBarItem item : KeywordSearchBar.getRepository(bar).items) item.setChecked(false);
        bar.getViewModel().searchResult.setValue(KeywordSearchBar.getRepository(bar).find(bar.searchText));
    }
}
