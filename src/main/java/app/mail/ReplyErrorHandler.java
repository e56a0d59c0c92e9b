package app.mail;

public final class ReplyErrorHandler<T> implements k2.b.t.c_2 {
    public final MailReplyViewModel viewModel;

    public ReplyErrorHandler(MailReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        this.viewModel.loadingLiveData.b(Boolean.valueOf(false));
    }
}
