/*
 * Handles the confirm tap on MailReplyActivity by passing the current reply text to the view
 * model's isReplyUnsampled. When that returns true, the activity's dialogHelper is shown under the
 * tag "Dialog". Otherwise the activity is closed with DialogHelper.finishRightOut.
 */
package app.notification.mailreply.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;
import app.mail.MailReplyViewModel;

import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

public final class ReplyConfirmClickListener implements View.OnClickListener {
    public final MailReplyActivity activity;

    @Override
    public final void onClick(View view)
    {
        MailReplyActivity activity;
        MailReplyViewModel viewModel = this.activity.getViewModel();
        // The text is read at click time, so it reflects a sample inserted by SampleSelectListener
        // or whatever was typed.
        EditText replyContentText = (EditText)this.activity.findCachedView(ViewIds.replyContentText);
        Intrinsics.checkNotNullExpressionValue(replyContentText, "replyContentText");
        if (viewModel.isReplyUnsampled(replyContentText.getText().toString())) {
            activity = this.activity;
            activity.dialogHelper.show(activity.getSupportFragmentManager(), "Dialog");
        }
        else {
            activity = this.activity;
            DialogHelper.finishRightOut(activity);
        }
    }
    
    public ReplyConfirmClickListener(MailReplyActivity activity) {
        this.activity = activity;
    }
}
