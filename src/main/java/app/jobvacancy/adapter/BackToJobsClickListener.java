/*
 * Click handler for the no-matches button. It broadcasts an in-process "intentJob" intent, sets
 * result code 1002 on the activity, then leaves the activity through the back action.
 */
package app.jobvacancy.adapter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.view.View;

import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class BackToJobsClickListener implements View.OnClickListener {
    public final MatchJobsActivity activity;

    public BackToJobsClickListener(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("intentJob");
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
        // The result is set before onBackPressed so that it is already in place when the activity
        // finishes.
        this.activity.setResult(1002);
        this.activity.onBackPressed();
    }
}
