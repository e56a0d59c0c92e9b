/*
 * Keeps the XRecyclerView's refresh and load-more indicators in step with each emitted LoadState.
 * The list is looked up through the activity's cached views on every call.
 */
package app.jobcollection;

import androidx.lifecycle.Observer;
import app.ids.ViewIds;
import app.feature.jobs.LoadState;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

/**
 * Maps LoadState ordinals to list calls: 1 calls loadMoreComplete(), 2 calls refreshComplete() and re-enables paging, and 3
 * marks the end of paging. Ordinal 0 and null do nothing.
 */
public final class JobCollectionStateObserver<T> implements Observer {
    public final JobCollectionActivity activity;

    public JobCollectionStateObserver(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    @Override
    public void onChanged(Object o) {
        LoadState loadState = (LoadState) o;
        // Null emissions are ignored, so nothing is dispatched for them.
        if (loadState != null) {
            int ordinal = loadState.ordinal();
            if (ordinal == 1) {
                ((XRecyclerView) this.activity.findCachedView(ViewIds.recyclerViewJobCollection)).loadMoreComplete();
            } else if (ordinal == 2) {
                ((XRecyclerView) this.activity.findCachedView(ViewIds.recyclerViewJobCollection)).refreshComplete();
                ((XRecyclerView) this.activity.findCachedView(ViewIds.recyclerViewJobCollection)).setNoMore(false);
            } else if (ordinal == 3) {
                ((XRecyclerView) this.activity.findCachedView(ViewIds.recyclerViewJobCollection)).post(new SetNoMoreRunnable(this));
            }
        }
    }
}
