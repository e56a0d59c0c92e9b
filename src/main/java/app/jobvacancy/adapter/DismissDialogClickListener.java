/*
 * Click handler that closes the activity's tag dialog when one exists. A null tipDialog makes the
 * click do nothing.
 */
package app.jobvacancy.adapter;

import android.app.Dialog;
import android.view.View;

import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MatchJobsActivity activity;

    public DismissDialogClickListener(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    public final void onClick(View view) {
        // The field is read at click time, so whichever dialog it holds then is dismissed.
        Dialog tipDialog = this.activity.tipDialog;
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
