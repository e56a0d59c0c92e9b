/*
 * Turns load state changes into XRecyclerView calls: it ends a load more, ends a refresh and
 * allows further loading, or marks the list as having no more pages. Cases are chosen by the
 * enum's ordinal, so their meaning depends on the order in which LoadState declares its constants.
 */
package account.matchSubscription.ui;

import androidx.lifecycle.Observer;
import app.feature.jobs.LoadState;
import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;


import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchSubscriptionActivity
 *
 * Update the RecyclerView's loading state according to the LoadState:
 * finish the loading, reset NoMore, or set NoMore
 * ================================================================
 */
public final class MatchSubscriptionStateObserver<T> implements Observer {
    public final MatchSubscriptionActivity activity;

    public MatchSubscriptionStateObserver(MatchSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        LoadState loadState = (LoadState) t;
        if (loadState != null) {
            // Ordinal 0 and any value above 3 fall to default and do nothing; reordering the
            // LoadState constants would silently change which branch runs.
            switch(loadState.ordinal()) {
                case 1:
                    ((XRecyclerView) activity.findCachedView(ViewIds.recyclerViewMatchSubscription)).loadMoreComplete();
                    break;
                // After a refresh, setNoMore(false) lets load more fire again even if an earlier
                // page had marked the end.
                case 2:
                    ((XRecyclerView) activity.findCachedView(ViewIds.recyclerViewMatchSubscription)).refreshComplete();
                    ((XRecyclerView) activity.findCachedView(ViewIds.recyclerViewMatchSubscription)).setNoMore(false);
                    break;
                // setNoMore(true) is posted to the view's queue instead of called here, so it runs
                // on a later turn of the UI thread.
                case 3:
                    // setNoMore刷新實作
                    ((XRecyclerView) activity.findCachedView(ViewIds.recyclerViewMatchSubscription)).post(new SetNoMoreRunnable(this));
                    break;
                default:
                    break;
            }
        }
    }
}
