package app.notification.mailreply.dialog;

import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;
import app.ui.toast.CustomToast;
import app.mail.MailNoOpHandler;
import app.mail.MailReplySuccessHandler;
import app.mail.MailReplyViewModel;
import app.mail.ReplyFailureHandler;
import app.mail.ReplyLoadingStartHandler;

import tw.com.ixralor.model.data.requestParameter.MailReplyData;
import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

/**
 * Sends the text in the reply box as a reply to the mail whose id is held in mailId.b.
 */
public final class SendReplyClickListener implements View.OnClickListener {
    public final MailReplyActivity activity;
    public final l2.r.b.h mailId;

    @Override
    public final void onClick(View view) {
        String replyContent = i2.a.a.a.a.a((EditText) this.activity.findCachedView(ViewIds.replyContentText), "replyContentText");
        // Empty or null text shows a toast and sends nothing. Text of only spaces is not empty
        // here and is sent.
        if ((replyContent == null || replyContent.length() == 0 ? 1 : null) != null) {
            new CustomToast().showBlueToast(this.activity, "\u8acb\u8f38\u5165\u5167\u5bb9");
            return;
        }
        MailReplyViewModel viewModel = this.activity.getViewModel();
        String str = (String) this.mailId.b;
        l2.r.b.d.a(str, "mailId");
        if (viewModel != null) {
            MailReplyData mailReplyData = new MailReplyData(null, null, null, null, null, null, 63, null);
            mailReplyData.setMailId(str);
            mailReplyData.setReplyContent(replyContent);
            // Each tap that passes the check starts its own request. The loading-start, success
            // and failure handlers all receive the view model.
            k2.b.r.b disposable2 = viewModel.notificationRepository.replyMail(mailReplyData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new ReplyLoadingStartHandler(viewModel)).c(new MailReplySuccessHandler<>(viewModel)).a(MailNoOpHandler.INSTANCE, new ReplyFailureHandler(viewModel));
            l2.r.b.d.a(disposable2, "notificationRepository.r\u2026ue = false\n            })");
            // The subscription is kept in viewModel.disposables with the view model's other
            // subscriptions.
            i2.e.b.n.d.a(disposable2, viewModel.disposables);
            return;
        }
        // A null view model throws.
        throw null;
    }

    public SendReplyClickListener(MailReplyActivity activity, l2.r.b.h mailId) {
        this.activity = activity;
        this.mailId = mailId;
    }
}
