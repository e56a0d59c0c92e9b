/*
 * Click handler that closes the job apply record screen through the activity's static
 * closeWithAnimation helper, so any view given this listener acts as a back button.
 */
package app.account.jobapplyrecord.ui;

import android.view.View;

import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final JobApplyRecordActivity activity;

    public ActivityClickListener(JobApplyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        JobApplyRecordActivity.closeWithAnimation(activity);
    }
}
