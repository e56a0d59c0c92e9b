package app.mail;

public final class MailReplyLoadingHandler<T> implements k2.b.t.c_2 {
    public final MailReplyViewModel viewModel;

    public MailReplyLoadingHandler(MailReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        k2.b.r.b disposable = (k2.b.r.b) o;
        this.viewModel.loadingLiveData.b(Boolean.valueOf(true));
    }
}
