package app.mail;

import p2.x;

import tw.com.ixralor.model.data.responseData.MailReply;

public final class MailReplySuccessHandler<T> implements k2.b.t.c_2 {
    public final MailReplyViewModel viewModel;

    public MailReplySuccessHandler(MailReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        x response = (x) o;
        this.viewModel.loadingLiveData.b(Boolean.valueOf(false));
        MailReply it = (MailReply) response.b;
        if (it != null) {
            this.viewModel.sendResultLiveData.b(Boolean.valueOf(true));
            q2.a.a.d.a("reply message " + it.getMessage(), new Object[0]);
            CharSequence message = it.getMessage();
            if (message != null) {
                message.length();
            }
        }
    }
}
