package keywordsearch;

import androidx.lifecycle.Observer;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;

/** The menu has come: the field's entries are taken from it and those matching the typed text shown. */
public final class KeywordListObserver<T> implements Observer<T> {
    private final KeywordSearchBar bar;

    public KeywordListObserver(KeywordSearchBar bar) {
        this.bar = bar;
    }

    @Override
    public void onChanged(T menu) {
        KeywordSearchBar.getRepository(bar).setMenu((CheckAppMenu) menu, bar.fieldName, bar.selectedValues.keySet());
        bar.getViewModel().searchResult.setValue(KeywordSearchBar.getRepository(bar).find(bar.searchText));
    }
}
