package app.login.rx;

/**
 * Sets loading to true. The argument it receives is ignored.
 */
public final class LoginStartConsumer<T> implements k2.b.t.c_2 {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void a(Object disposable) {
        this.viewModel.loading.b(Boolean.valueOf(true));
    }

    public LoginStartConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
