/*
 * Click listener for the job-detail screen: kind 0 shows a report dialog, and kind 1 calls the
 * activity's goLogin.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.jobdetail.ui.ReportDialog;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class JobDetailClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The dialog is kept on the activity through setDialog rather than in this
                // listener, so later clicks find it there whichever listener instance handles
                // them.
                JobDetailActivity jobDetailActivity = (JobDetailActivity) this.activity;
                // the dialog is built once and reused on later clicks
                if (jobDetailActivity.getDialog() == null) {
                    jobDetailActivity.setDialog(new ReportDialog(jobDetailActivity, jobDetailActivity).createDialog());
                }
                Dialog loadingDialog = jobDetailActivity.getDialog();
                // A null here would mean setDialog did not keep the dialog; throwNpe then raises
                // NullPointerException.
                if (loadingDialog != null) {
                    loadingDialog.show();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
            case 1:
                ((JobDetailActivity) this.activity).goLogin();
                return;
            default:
                // Any other kind throws NullPointerException on click.
                throw null;
        }
    }

    public JobDetailClickListener2(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
