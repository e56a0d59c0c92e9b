package account.matchSubscription.ui;

import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Function -> MatchSubscriptionStateObserver
 *
 * Constructor -> MatchSubscriptionStateObserver
 *
 * Set RecyclerView NoMore when the load state says there is no more data
 * ================================================================
 */
public final class SetNoMoreRunnable implements Runnable {
    public final MatchSubscriptionStateObserver observer;

    public SetNoMoreRunnable(MatchSubscriptionStateObserver observer) {
        this.observer = observer;
    }
    /**
     * Runs later through post from the state observer. The list view is looked up at run time, not
     * when the task was posted.
     */
    @Override
    public final void run() {
        ((XRecyclerView) observer.activity.findCachedView(ViewIds.recyclerViewMatchSubscription)).setNoMore(true);
    }
}
