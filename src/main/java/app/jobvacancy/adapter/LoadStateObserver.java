package app.jobvacancy.adapter;

import androidx.lifecycle.Observer;

import app.feature.jobs.LoadState;

import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;


import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

/**
 * Maps LoadState ordinals to actions on the job list.
 */
public final class LoadStateObserver<T> implements p {
    public final MatchJobsActivity activity;

    public LoadStateObserver(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    @Override
    public void a(Object o) {
        LoadState loadState = (LoadState) o;
        if (loadState != null) {
            // Null, ordinal 0 and ordinals above 3 are ignored. Reordering the LoadState constants
            // changes which branch runs.
            switch (loadState.ordinal()) {
                case 1:
                    ((XRecyclerView) this.activity._$_findCachedViewById(ViewIds.recyclerViewMatchJobs)).x();
                    return;
                case 2:
                    ((XRecyclerView) this.activity._$_findCachedViewById(ViewIds.recyclerViewMatchJobs)).y();
                    ((XRecyclerView) this.activity._$_findCachedViewById(ViewIds.recyclerViewMatchJobs)).setNoMore(false);
                    return;
                case 3:
                    ((XRecyclerView) this.activity._$_findCachedViewById(ViewIds.recyclerViewMatchJobs)).post(new NoMoreRunnable(this));
                    return;
            }
        }
    }
}
