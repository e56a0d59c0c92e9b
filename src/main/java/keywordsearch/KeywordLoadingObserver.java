/*
 * Shows the progress bar only when the posted value equals Boolean.TRUE. False, null or any other
 * value hides it with GONE, so it takes no layout space.
 */
package keywordsearch;

import android.view.View;

import androidx.lifecycle.Observer;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;

/** Shows the progress bar while the keywords load. */
public final class KeywordLoadingObserver<T> implements Observer<T> {
    private final KeywordSearchBar bar;

    public KeywordLoadingObserver(KeywordSearchBar bar) {
        this.bar = bar;
    }

    @Override
    public void onChanged(T loading) {
        bar.findCachedView(R.id.keyword_search_auto_complete_progress).setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }
}
