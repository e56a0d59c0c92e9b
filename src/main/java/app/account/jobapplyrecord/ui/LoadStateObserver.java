/*
 * Turns load-state changes from the view model into XRecyclerView completion calls on the record
 * list, so the list's refresh and load-more indicators end when the view model finishes.
 */
package app.account.jobapplyrecord.ui;

import androidx.lifecycle.Observer;

import app.feature.jobs.LoadState;
import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

public final class LoadStateObserver<T> implements Observer {
    public final JobApplyRecordActivity activity;

    @Override
    public void onChanged(Object o) {
        LoadState state = (LoadState) o;
        if (state != null) {
            // Dispatch is on the enum ordinal: 1 ends a load-more, 2 ends a refresh and clears the
            // no-more flag so paging can resume, and 3 marks the end of data; 0, any other ordinal
            // and null do nothing.
            int ordinal = state.ordinal();
            if (ordinal == 1) {
                ((XRecyclerView) activity.getCachedView(ViewIds.jobApplyRecordList)).loadMoreComplete();
            } else if (ordinal == 2) {
                ((XRecyclerView) activity.getCachedView(ViewIds.jobApplyRecordList)).refreshComplete();
                ((XRecyclerView) activity.getCachedView(ViewIds.jobApplyRecordList)).setNoMore(false);
            } else if (ordinal == 3) {
                ((XRecyclerView) activity.getCachedView(ViewIds.jobApplyRecordList)).post(new NoMoreRunnable(this));
            }
        }
    }

    public LoadStateObserver(JobApplyRecordActivity activity) {
        this.activity = activity;
    }
}
