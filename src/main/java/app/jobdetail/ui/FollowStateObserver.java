/*
 * Watches the apply state and asks the activity to refresh its apply state for every non-null
 * value; null values are ignored.
 */
package app.jobdetail.ui;

import androidx.lifecycle.Observer;

import app.job.search.JobListViewModel;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class FollowStateObserver<T> implements Observer {
    public final JobDetailActivity activity;

    public FollowStateObserver(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        if ((JobListViewModel.JobApplyState) o != null) {
            this.activity.updateApplyState();
        }
    }
}
