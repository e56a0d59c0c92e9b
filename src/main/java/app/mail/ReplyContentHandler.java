package app.mail;

import p2.x;

import tw.com.ixralor.model.data.responseData.MailReplyContent;

public final class ReplyContentHandler<T> implements k2.b.t.c_2 {
    public final MailReplyViewModel viewModel;

    public ReplyContentHandler(MailReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        x response = (x) o;
        this.viewModel.loadingLiveData.b(Boolean.valueOf(false));
        MailReplyContent it = (MailReplyContent) response.b;
        if (it != null) {
            CharSequence message = it.getMessage();
            if (message == null || message.length() == 0) {
                this.viewModel.contentLiveData.b(it);
            }
        }
    }
}
