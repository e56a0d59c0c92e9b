/*
 * Shows a blue toast on the job-apply-record screen. Action 0 says the job is closed and cannot be
 * viewed, action 1 says the company is closed and cannot be viewed, and any other code throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.toast.CustomToast;

import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

public final class JobApplyRecordClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object and cast at click time: activity to JobApplyRecordContentActivity, toast to
     * CustomToast.
     */
    public final Object activity;
    public final Object toast;

    public JobApplyRecordClickListener(int action, Object activity, Object toast) {
        this.action = action;
        this.activity = activity;
        this.toast = toast;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((CustomToast) this.toast).showBlueToast((JobApplyRecordContentActivity) this.activity, "職務已關閉無法查看");
        } else if (i == 1) {
            ((CustomToast) this.toast).showBlueToast((JobApplyRecordContentActivity) this.activity, "公司已關閉無法查看");
        } else {
            // Unknown action codes end in a NullPointerException.
            throw null;
        }
    }
}
