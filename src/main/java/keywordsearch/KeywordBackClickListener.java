/*
 * On a tap, finishes the keyword search screen without setting a result here and without reading
 * the chosen entries, unlike the save listener.
 */
package keywordsearch;

import android.view.View;

import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;

/** Leaves without handing anything back. */
public final class KeywordBackClickListener implements View.OnClickListener {
    private final KeywordSearchBar bar;

    public KeywordBackClickListener(KeywordSearchBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.finish();
    }
}
