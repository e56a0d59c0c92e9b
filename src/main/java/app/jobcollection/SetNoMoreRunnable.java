/*
 * Runnable posted by JobCollectionStateObserver that marks the job collection list as having no
 * more pages. It reaches the list through the observer's activity field.
 */
package app.jobcollection;

import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class SetNoMoreRunnable implements Runnable {
    public final JobCollectionStateObserver observer;

    public SetNoMoreRunnable(JobCollectionStateObserver jobCollectionStateObserver) {
        this.observer = jobCollectionStateObserver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((XRecyclerView) this.observer.activity.findCachedView(ViewIds.recyclerViewJobCollection)).setNoMore(true);
    }
}
