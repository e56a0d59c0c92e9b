/*
 * Each row gets its own instance with a fixed action number. Every action closes the screen, and
 * actions 1 to 3 hand JobFilterSortActivity.finishWithResult an order key.
 */
package clicklistener;

import android.view.View;

import tw.com.ixralor.view.job.JobFilterSortActivity;

/** The rows of JobFilterSortActivity: 0 close, 1 default order, 2 by job update, 3 by salary. */
public final class JobFilterSortClickListener implements View.OnClickListener {
    private final JobFilterSortActivity activity;
    private final int action;

    public JobFilterSortClickListener(JobFilterSortActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.finishWithResult("default");
                break;
            case 2:
                activity.finishWithResult("jobUpdate");
                break;
            // Any number other than 0, 1 or 2 picks the salary order, so 3 is not checked on its
            // own.
            default:
                activity.finishWithResult("salary");
                break;
        }
    }
}
