/*
 * Marks the job list as having no more pages; it is posted to the list view, so it runs on a later
 * pass of the main thread.
 */
package app.job.banner;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.ids.ViewIds;

public final class NoMoreRunnable implements Runnable {
    public final RefreshStateObserver owner;

    public NoMoreRunnable(RefreshStateObserver refreshStateObserver) {
        this.owner = refreshStateObserver;
    }

    @Override
    public final void run() {
        ((XRecyclerView) this.owner.fragment.findViewCached(ViewIds.recyclerViewJobVacanciesList)).setNoMore(true);
    }
}
