package app.notification.mailreply.dialog;

import app.ui.permission.DialogHelper;

import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

/**
 * Answers the reply bottom sheet. Both choices call dialogHelper.dismiss(), and only give-up also
 * finishes the activity.
 */
public final class ReplyDialogCallback implements ReplyBottomDialog.ReplyDialogListener{
    public final MailReplyActivity activity;

    @Override
    public void onGiveUp() {
        this.activity.dialogHelper.dismiss();
        DialogHelper.finishRightOut(this.activity);
    }

    @Override
    public void onCancel() {
        this.activity.dialogHelper.dismiss();
    }

    public ReplyDialogCallback(MailReplyActivity mailReplyActivity) {
        this.activity = mailReplyActivity;
    }
}
