package app.login.rx;

public final class StartLoadingConsumer<T> implements k2.b.t.c_2 {
    public final IdentityVerificationViewModel viewModel;

    public StartLoadingConsumer(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void a(Object obj) {
        k2.b.r.b disposable = (k2.b.r.b) obj;
        this.viewModel.loading.b(Boolean.TRUE);
        this.viewModel.verifyTriggered.b(Boolean.TRUE);
    }
}
