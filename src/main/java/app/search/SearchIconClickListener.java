/*
 * Click handler for the search icon that reaches the activity through its owner.
 */
package app.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;

import tw.com.ixralor.view.search.SearchActivity;

public final class SearchIconClickListener implements View.OnClickListener {
    // 0 runs the search, 1 clears the query text
    public final int mode;
    /**
     * Cast to SearchTextWatcher in both modes, so it must be the watcher that created this
     * listener.
     */
    public final Object owner;

    public SearchIconClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Runs the same commitSearch as the keyboard's search action.
                SearchActivity.commitSearch(((SearchTextWatcher) this.owner).activity);
                break;
            case 1:
                ((AppCompatEditText) ((SearchTextWatcher) this.owner)
                        .activity
                        .findCachedView(ViewIds.searchTitleText))
                        .setText("");
                break;
            default:
                // Any mode other than 0 and 1 reaches throw null, which raises
                // NullPointerException.
                throw null;
        }
    }
}
