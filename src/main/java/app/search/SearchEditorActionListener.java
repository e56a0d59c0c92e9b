/*
 * Editor listener on the search field that runs SearchActivity.commitSearch when the keyboard's
 * search action fires.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import tw.com.ixralor.view.search.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == null) {
            // A null view throws here, before the action is checked.
            Intrinsics.checkNotNullParameter(v, "v");
            throw null;
        }

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Timber.d("hello", new Object[0]);
            SearchActivity.commitSearch(activity);
        }

        // Returning false marks the action as not consumed, so the default editor handling still
        // runs after the search.
        return false;
    }
}
