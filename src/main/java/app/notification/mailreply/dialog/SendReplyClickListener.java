/*
 * Sends a reply for the mail id given at construction. On click it reads replyContentText. Null or
 * empty text shows a fixed blue toast and stops. Otherwise a MailReplyData with the id and text is
 * sent through the view model's repository. The request runs on an io thread and reports back on
 * the main thread to the view model's loading, success and failure handlers.
 */
package app.notification.mailreply.dialog;

import app.util.IntentFactory;
import app.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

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

public final class SendReplyClickListener implements View.OnClickListener {
    public final MailReplyActivity activity;
    public final String mailId;

    @Override
    public final void onClick(View view) {
        String replyContent = IntentFactory.getText((EditText) this.activity.findCachedView(ViewIds.replyContentText), "replyContentText");
        // The expression is true only for null or zero-length text. Whitespace such as a single
        // space has length 1 and is sent.
        if ((replyContent == null || replyContent.length() == 0 ? 1 : null) != null) {
            new CustomToast().showBlueToast(this.activity, "\u8acb\u8f38\u5165\u5167\u5bb9");
            return;
        }
        MailReplyViewModel viewModel = this.activity.getViewModel();
        String str = this.mailId;
        Intrinsics.checkNotNullExpressionValue(str, "mailId");
        if (viewModel != null) {
            MailReplyData mailReplyData = new MailReplyData();
            mailReplyData.setMailId(str);
            mailReplyData.setReplyContent(replyContent);
            // Success handling sits in doOnSuccess, so the final subscriber's success callback is
            // MailNoOpHandler.INSTANCE.
            Disposable disposable2 = viewModel.repository.replyMail(mailReplyData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ReplyLoadingStartHandler(viewModel)).doOnSuccess(new MailReplySuccessHandler<>(viewModel)).subscribe(MailNoOpHandler.INSTANCE, new ReplyFailureHandler(viewModel));
            Intrinsics.checkNotNullExpressionValue(disposable2, "notificationRepository.r\u2026ue = false\n            })");
            // The disposable is passed with viewModel.disposables to Utils.addToDisposables.
            Utils.addToDisposables(disposable2, viewModel.disposables);
            return;
        }
        throw null;
    }

    public SendReplyClickListener(MailReplyActivity activity, String mailId) {
        this.activity = activity;
        this.mailId = mailId;
    }
}
