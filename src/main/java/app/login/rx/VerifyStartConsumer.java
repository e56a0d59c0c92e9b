package app.login.rx;

/**
 * Sets loading to true on the identity model and ignores its argument.
 */
public final class VerifyStartConsumer<T> implements k2.b.t.c_2 {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void a(Object disposable) {
        this.viewModel.loading.b(Boolean.valueOf(true));
    }

    public VerifyStartConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
