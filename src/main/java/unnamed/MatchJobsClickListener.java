/*
 * Handles two clicks on the match-jobs screen: action 0 shows the activity's tip dialog, action 1
 * goes back, and any other code throws NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class MatchJobsClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MatchJobsClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            Dialog dialog = ((MatchJobsActivity) this.target).tipDialog;
            // tipDialog may still be null, and then the click does nothing instead of throwing.
            if (dialog != null) {
                dialog.show();
            }
        } else if (i == 1) {
            ((MatchJobsActivity) this.target).onBackPressed();
        } else {
            // Unknown action codes end in a NullPointerException.
            throw null;
        }
    }
}
