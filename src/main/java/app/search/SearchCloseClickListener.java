/*
 * Close-button handler that finishes the search activity and passes 0 for both animations, so the
 * screen closes without a transition.
 */
package app.search;

import android.view.View;

import tw.com.ixralor.view.search.SearchActivity;

public final class SearchCloseClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchCloseClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

}
