package app.mail;

public final class ReplyFailureHandler<T> implements k2.b.t.c_2 {
    public final MailReplyViewModel viewModel;

    public ReplyFailureHandler(MailReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        this.viewModel.sendResultLiveData.b(Boolean.valueOf(false));
        this.viewModel.loadingLiveData.b(Boolean.valueOf(false));
    }
}
