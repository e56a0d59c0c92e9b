/*
 * Runs when the owner's report dialog is shown and looks up the confirm button by id in that
 * dialog.
 */
package app.jobdetail.ui;

import android.content.DialogInterface;

import tw.com.ixralor.R;

public final class ReportDialogShowListener implements DialogInterface.OnShowListener {
    public final ReportDialog owner;

    public ReportDialogShowListener(ReportDialog reportDialog) {
        this.owner = reportDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.owner.dialog.findViewById(R.id.buttonReportConfirm);
    }
}
