/*
 * Connects the two choices of the cancel sheet to the cancellation activity. Cancel dismisses only
 * the sheet and leaves the activity open. Give up passes the activity to
 * DialogHelper.finishRightOut.
 */
package app.interview.ui;

import app.ui.permission.DialogHelper;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewCancellationActivity;

/**
 * 取消面試－選單回呼
 */
public final class InterviewCancelSheetListener implements InterviewCancelSheet.SheetActionCallback {
    public final InterviewCancellationActivity host;
    public final InterviewCancelSheet sheet;

    @Override // app.interview.ui.InterviewCancelSheet.SheetActionCallback
    public void onCancel() {
        this.sheet.dismiss();
    }

    public InterviewCancelSheetListener(InterviewCancelSheet interviewCancelSheet, InterviewCancellationActivity cancelSheetHost) {
        this.sheet = interviewCancelSheet;
        this.host = cancelSheetHost;
    }

    @Override // app.interview.ui.InterviewCancelSheet.SheetActionCallback
    public void onGiveUp() {
        DialogHelper.finishRightOut(this.host);
    }
}
