/*
 * Deferred task, posted by LoadStateObserver, that marks the match-jobs list as having no more
 * pages. It reaches the list through the owner's activity.
 */
package app.jobvacancy.adapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.ids.ViewIds;

public final class NoMoreRunnable implements Runnable {
    public final LoadStateObserver owner;

    public NoMoreRunnable(LoadStateObserver loadStateObserver) {
        this.owner = loadStateObserver;
    }

    public final void run() {
        ((XRecyclerView) this.owner.activity._$_findCachedViewById(ViewIds.recyclerViewMatchJobs)).setNoMore(true);
    }
}
