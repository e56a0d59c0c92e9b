/*
 * After each edit, stores the whole text on the bar and posts the repository's matches for it to
 * searchResult; the other two callbacks do nothing. Storing searchText first lets the clear
 * listener search with the same text later.
 */
package keywordsearch;

import android.text.Editable;
import android.text.TextWatcher;

import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;

/** Each change of the typed text lists the entries holding it. */
public final class KeywordTextWatcher implements TextWatcher {
    private final KeywordSearchBar bar;

    public KeywordTextWatcher(KeywordSearchBar bar) {
        this.bar = bar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        bar.searchText = s.toString();
        bar.getViewModel().searchResult.setValue(KeywordSearchBar.getRepository(bar).find(bar.searchText));
    }
}
