/*
 * Handles a tap on a recommended job row. It opens the job detail for that job's id, then logs a
 * view_comp analytics event tagged with the job_detail screen.
 */
package app.jobdetail.ui;

import app.util.Utils;

import android.view.LayoutInflater;
import android.view.View;

import tw.com.ixralor.model.data.responseData.RecommendJob;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class CompanyViewClickListener implements View.OnClickListener {
    public final RecommendJob job;
    public final JobDetailActivity activity;

    public CompanyViewClickListener(RecommendJob recommendJob, JobDetailActivity jobDetailActivity, LayoutInflater layoutInflater) {
        this.job = recommendJob;
        this.activity = jobDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Navigation is requested before the event is tracked, so an exception from openJobDetail
        // skips the tracking.
        this.activity.openJobDetail(this.job.getId());
        Utils.trackUserEvent(this.activity.getAnalytics(), "view_comp", "screen", "job_detail");
    }
}
