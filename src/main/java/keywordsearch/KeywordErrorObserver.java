/*
 * Shows each posted value as a short toast over the search screen; String.valueOf makes a null
 * value show as "null" instead of throwing.
 */
package keywordsearch;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;

/** Tells the user why the keywords could not be read. */
public final class KeywordErrorObserver<T> implements Observer<T> {
    private final KeywordSearchBar bar;

    public KeywordErrorObserver(KeywordSearchBar bar) {
        this.bar = bar;
    }

    @Override
    public void onChanged(T message) {
        Toast.makeText(bar, String.valueOf(message), Toast.LENGTH_SHORT).show();
    }
}
