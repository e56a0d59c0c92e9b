/*
 * Handles the two actions of an InterviewCancelSheet: giving up hands the reject activity to
 * DialogHelper.finishRightOut, while cancel only dismisses the sheet and leaves the activity open.
 */
package app.interview.ui;

import app.ui.permission.DialogHelper;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewRejectActivity;

public final class InterviewDialogCallback implements InterviewCancelSheet.SheetActionCallback {
    public final InterviewCancelSheet host;
    public final InterviewRejectActivity observer;

    public InterviewDialogCallback(InterviewCancelSheet host, InterviewRejectActivity observer) {
        this.host = host;
        this.observer = observer;
    }

    @Override
    public void onGiveUp() {
        DialogHelper.finishRightOut(observer);
    }

    @Override
    public void onCancel() {
        host.dismiss();
    }
}
