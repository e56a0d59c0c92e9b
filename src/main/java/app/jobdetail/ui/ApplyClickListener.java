/*
 * Starts the apply flow from job detail. It logs an apply_job analytics event tagged with the
 * job_detail screen, then opens ApplyForJobActivity with the activity's job vacancy id under
 * JOB_ID.
 */
package app.jobdetail.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class ApplyClickListener implements View.OnClickListener {
    public final JobDetailActivity activity;

    public ApplyClickListener(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", "job_detail");
        // The event is logged before navigation, so it is recorded even if starting the next
        // screen throws.
        this.activity.getAnalytics().logEvent("apply_job", bundle);
        Intent intent = new Intent(this.activity, ApplyForJobActivity.class);
        intent.putExtra("JOB_ID", this.activity.getJobVacancyId());
        this.activity.startActivity(intent);
    }
}
