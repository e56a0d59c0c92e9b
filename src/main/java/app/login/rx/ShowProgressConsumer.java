package app.login.rx;

public final class ShowProgressConsumer<T> implements k2.b.t.c_2 {
    public final IdentityVerificationViewModel viewModel;

    public ShowProgressConsumer(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void a(Object obj) {
        // Only loading is set; unlike StartLoadingConsumer, verifyTriggered stays unchanged.
        k2.b.r.b disposable = (k2.b.r.b) obj;
        this.viewModel.loading.b(Boolean.TRUE);
    }
}
