/*
 * Handles a back tap on the job collection screen: sends a local broadcast with action
 * "intentJob", then runs the activity's normal back handling.
 */
package app.jobcollection;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.view.View;

import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

public final class JobCollectionBackClickListener implements View.OnClickListener {
    public final JobCollectionActivity activity;

    public JobCollectionBackClickListener(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("intentJob");
        // LocalBroadcastManager delivers only within this app process. The broadcast is sent
        // before onBackPressed runs.
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
        this.activity.onBackPressed();
    }
}
