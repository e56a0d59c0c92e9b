/*
 * Lifecycle observer that maps each ListState emission to the XRecyclerView's loading indicators.
 * Depending on the state, it ends a load-more, ends a refresh and re-enables paging, or marks the
 * list as having no more items.
 */
package app.jobvacancy.adapter;

import androidx.lifecycle.Observer;

import app.job.search.ListState;

import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;


import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class LoadStateObserver<T> implements Observer {
    public final MatchJobsActivity activity;

    public LoadStateObserver(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    @Override
    public void onChanged(Object o) {
        ListState loadState = (ListState) o;
        if (loadState != null) {
            // The cases match ordinal positions, so reordering the ListState constants changes
            // behaviour. Ordinal 0, any other ordinal, and null do nothing.
            switch (loadState.ordinal()) {
                case 1:
                    ((XRecyclerView) this.activity._$_findCachedViewById(ViewIds.recyclerViewMatchJobs)).loadMoreComplete();
                    return;
                case 2:
                    ((XRecyclerView) this.activity._$_findCachedViewById(ViewIds.recyclerViewMatchJobs)).refreshComplete();
                    ((XRecyclerView) this.activity._$_findCachedViewById(ViewIds.recyclerViewMatchJobs)).setNoMore(false);
                    return;
                case 3:
                    ((XRecyclerView) this.activity._$_findCachedViewById(ViewIds.recyclerViewMatchJobs)).post(new NoMoreRunnable(this));
                    return;
            }
        }
    }
}
