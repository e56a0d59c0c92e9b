package app.login.rx;

public final class ErrorLoadingConsumer<T> implements k2.b.t.c_2 {
    public final IdentityVerificationViewModel viewModel;

    public ErrorLoadingConsumer(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void a(Object obj) {
        ((Throwable) obj).printStackTrace();
        this.viewModel.loading.b(Boolean.FALSE);
        this.viewModel.verifyTriggered.b(Boolean.FALSE);
        this.viewModel.verifyFailed.b(Boolean.TRUE);
    }
}
