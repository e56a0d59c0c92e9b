/*
 * Redraws the whole match list whenever an observed LiveData value changes. onChanged ignores the
 * new value, reads the adapter from the activity at call time and calls notifyDataSetChanged.
 */
package account.matchSubscription.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;


import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchSubscriptionActivity
 *
 * Refresh the MatchSubscriptionAdapter when the observed list changes
 * ================================================================
 */
public final class AdapterRefreshObserver<T> implements Observer {
    public final MatchSubscriptionActivity activity;

    public AdapterRefreshObserver(MatchSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        // The adapter is read on each change rather than stored here, so the activity must have
        // assigned matchSubscriptionAdapter before the first emission arrives.
        RecyclerView.Adapter adapter = activity.matchSubscriptionAdapter;
        adapter.notifyDataSetChanged();
    }
}
