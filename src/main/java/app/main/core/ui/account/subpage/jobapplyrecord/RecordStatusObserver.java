/*
 * Turns JobApplyLoadState emissions into steps of the delete flow on the detail screen. Ordinal 0
 * shows the loading dialog and sets the delete state to false. Ordinal 1 dismisses the dialog,
 * returns result 300 and leaves with the exit animation. Null and any other ordinal do nothing.
 */
package app.main.core.ui.account.subpage.jobapplyrecord;

import android.app.Dialog;

import app.feature.jobs.JobApplyRecordViewModel;

import androidx.lifecycle.Observer;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

public final class RecordStatusObserver<T> implements Observer {
    public final JobApplyRecordContentActivity activity;

    public RecordStatusObserver(JobApplyRecordContentActivity jobApplyRecordContentActivity) {
        this.activity = jobApplyRecordContentActivity;
    }

    @Override // Observer
    public void onChanged(Object o) {
        JobApplyRecordViewModel.JobApplyLoadState jobApplyLoadState = (JobApplyRecordViewModel.JobApplyLoadState) o;
        if (jobApplyLoadState != null) {
            int ordinal = jobApplyLoadState.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    Dialog dialog = this.activity.loadingDialog;
                    dialog.dismiss();
                    // setResult is called before finish, so the caller receives code 300.
                    this.activity.setResult(300);
                    this.activity.finish();
                    this.activity.overridePendingTransition(R.anim.no_change, R.anim.right_out);
                }
            } else {
                Dialog dialog = this.activity.loadingDialog;
                dialog.show();
                this.activity.updateDeleteState(false);
            }
        }
    }
}
