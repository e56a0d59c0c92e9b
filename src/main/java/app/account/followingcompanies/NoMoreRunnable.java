/*
 * Deferred step posted by LoadStateObserver. When run, it reaches the activity through that
 * observer and marks the companies list as having no more pages.
 */
package app.account.followingcompanies;

import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class NoMoreRunnable implements Runnable {
    public final LoadStateObserver observer;

    public NoMoreRunnable(LoadStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        ((XRecyclerView) observer.activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies)).setNoMore(true);
    }
}
