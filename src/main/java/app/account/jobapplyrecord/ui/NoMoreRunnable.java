/*
 * Marks the record list as having no more pages; LoadStateObserver posts it to the list view, so
 * setNoMore(true) runs on a later main-loop pass instead of inside the observer.
 */
package app.account.jobapplyrecord.ui;

import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class NoMoreRunnable implements Runnable {
    public final LoadStateObserver<?> outer;

    public NoMoreRunnable(LoadStateObserver<?> outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        ((XRecyclerView) outer.activity.getCachedView(ViewIds.jobApplyRecordList)).setNoMore(true);
    }
}
