/*
 * Answers ContentBottomDialog's listener calls for MailContentActivity, holding the activity
 * passed to its constructor.
 */
package app.notification.mail;

import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

/**
 * Bridges the delete dialog to the activity. Only cancel reaches helper.dismiss().
 */
public final class ContentDialogCallback implements ContentBottomDialog.ContentDialogListener{
    public final MailContentActivity activity;

    @Override
    public void onConfirmDelete() {
        // Confirming the delete returns at once and calls nothing on the activity.
        return;
    }

    @Override
    public void onCancel() {
        this.activity.helper.dismiss();
    }

    public ContentDialogCallback(MailContentActivity mailContentActivity) {
        this.activity = mailContentActivity;
    }
}
