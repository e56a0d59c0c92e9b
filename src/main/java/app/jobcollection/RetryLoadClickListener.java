/*
 * Retry handler for the 204 server-error panel: hides the empty-state layout and asks the view
 * model to load the folders again.
 */
package app.jobcollection;

import android.view.View;

import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

public final class RetryLoadClickListener implements View.OnClickListener {
    public final JobCollectionActivity activity;

    public RetryLoadClickListener(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JobCollectionActivity.hideNoJobLayout(this.activity);
        this.activity.getViewModel().loadFolders();
    }
}
