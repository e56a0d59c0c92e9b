/*
 * Sends a tap on the back control through the activity's onBackPressed, the same path the system
 * back key uses.
 */
package app.jobdetail.ui;

import android.view.View;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class BackClickListener implements View.OnClickListener {
    public final JobDetailActivity activity;

    public BackClickListener(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
