package app.login.rx;

public final class SaveResultConsumer<T> implements k2.b.t.c_2 {
    public final IdentityVerificationViewModel viewModel;

    public SaveResultConsumer(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void a(Object obj) {
        // After loading is cleared, result goes to loginSuccess unchanged, even when null.
        Boolean result = (Boolean) obj;
        this.viewModel.loading.b(Boolean.FALSE);
        this.viewModel.loginSuccess.b(result);
    }
}
