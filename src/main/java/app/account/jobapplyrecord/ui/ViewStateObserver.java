/*
 * Switches the record screen between loading, list, empty and error layouts based on an integer
 * status from the view model. Status 199 shows the shimmer placeholder, and 200 shows the list and
 * sets it up. Status 201 and 202 show the no-record layout after calling the activity's
 * empty-state or network-error helper, and null or any other value changes nothing. Setting up the
 * list creates the layout manager and adapter on the activity, attaches the paging listener and
 * starts observing total, records and load state.
 */
package app.account.jobapplyrecord.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.feature.jobs.JobApplyViewModel;
import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

public final class ViewStateObserver<T> implements Observer {
    public final JobApplyRecordActivity activity;

    @Override
    public void onChanged(Object o) {
        Integer status = (Integer) o;
        JobApplyViewModel.getLoadingStatus();

        if (status != null && status == 199) {
            activity.getCachedView(ViewIds.shimmerAllContainer).setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list layout's space while it is hidden, unlike the GONE used for
            // the other layouts.
            activity.getCachedView(ViewIds.recordLayout).setVisibility(View.INVISIBLE);
            activity.getCachedView(ViewIds.noRecordLoginLayout).setVisibility(View.GONE);
        } else if (status != null && status == 200) {
            activity.getCachedView(ViewIds.shimmerAllContainer).setVisibility(View.GONE);
            activity.getCachedView(ViewIds.noRecordLoginLayout).setVisibility(View.GONE);
            activity.getCachedView(ViewIds.recordLayout).setVisibility(View.VISIBLE);

            ((XRecyclerView) activity.getCachedView(ViewIds.jobApplyRecordList)).scrollToPosition(0);

            // The adapter is replaced before the record observers are registered, and
            // RecordListObserver writes into whichever adapter is on the activity when a list
            // arrives.
            activity.layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            activity.adapter = new RecordAdapter(activity);
            XRecyclerView list = (XRecyclerView) activity.getCachedView(ViewIds.jobApplyRecordList);
            list.setLayoutManager(activity.layoutManager);
            XRecyclerView list1 = (XRecyclerView) activity.getCachedView(ViewIds.jobApplyRecordList);
            list1.setAdapter(activity.adapter);
            ((XRecyclerView) activity.getCachedView(ViewIds.jobApplyRecordList)).setLimitNumberToCallLoadMore(20);
            ((XRecyclerView) activity.getCachedView(ViewIds.jobApplyRecordList)).setLoadingListener(new RecordLoadingListener(activity));

            String titleFormat = activity.getString(R.string.accountJobApplyRecordCount);
            // These observers are registered only on status 200 and are tied to the activity's
            // lifecycle. A LiveData that already holds a value delivers it to a new observer once
            // the activity is started.
            activity.getViewModel().total.observe(activity, new RecordCountObserver<>(activity, titleFormat));
            activity.getViewModel().records.observe(activity, new RecordListObserver<>(activity));
            activity.getViewModel().loadState.observe(activity, new LoadStateObserver<>(activity));

        } else if (status != null && status == 201) {

            JobApplyRecordActivity.showEmptyState(activity);

            activity.getCachedView(ViewIds.shimmerAllContainer).setVisibility(View.GONE);
            activity.getCachedView(ViewIds.recordLayout).setVisibility(View.INVISIBLE);
            activity.getCachedView(ViewIds.noRecordLoginLayout).setVisibility(View.VISIBLE);

        } else if (status != null && status == 202) {

            JobApplyRecordActivity.showNetworkError(activity);

            activity.getCachedView(ViewIds.shimmerAllContainer).setVisibility(View.GONE);
            activity.getCachedView(ViewIds.recordLayout).setVisibility(View.INVISIBLE);
            activity.getCachedView(ViewIds.noRecordLoginLayout).setVisibility(View.VISIBLE);
        }
    }

    public ViewStateObserver(JobApplyRecordActivity activity) {
        this.activity = activity;
    }
}
