package app.login.rx;

/**
 * Sets loading to true. The argument received is not used.
 */
public final class LoginProgressConsumer<T> implements k2.b.t.c_2 {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void a(Object disposable) {
        this.viewModel.loading.b(Boolean.valueOf(true));
    }

    public LoginProgressConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
