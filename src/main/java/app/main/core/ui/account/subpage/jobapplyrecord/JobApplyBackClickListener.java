/*
 * Back handler for the apply-record detail screen: finishes the activity and plays an exit
 * animation.
 */
package app.main.core.ui.account.subpage.jobapplyrecord;

import android.view.View;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

public final class JobApplyBackClickListener implements View.OnClickListener {
    public final JobApplyRecordContentActivity activity;

    public JobApplyBackClickListener(JobApplyRecordContentActivity jobApplyRecordContentActivity) {
        this.activity = jobApplyRecordContentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
        // Called right after finish: no_change is used for the screen underneath and right_out for
        // this screen leaving.
        this.activity.overridePendingTransition(R.anim.no_change, R.anim.right_out);
    }
}
