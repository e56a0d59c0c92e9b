/*
 * Click handler for the reload button. It hides the empty panel, then asks the view model to load
 * match jobs for the activity's list id.
 */
package app.jobvacancy.adapter;

import android.view.View;

import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final MatchJobsActivity activity;

    public RetryClickListener(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    public final void onClick(View view) {
        MatchJobsActivity.access$hideNoMatchJobs(this.activity);
        String matchJobsListId = this.activity.matchJobsListId;
        // With a null matchJobsListId the panel is still hidden, but no load is started.
        if (matchJobsListId != null) {
            this.activity.getViewModel().loadMatchJobs(matchJobsListId);
        }
    }
}
