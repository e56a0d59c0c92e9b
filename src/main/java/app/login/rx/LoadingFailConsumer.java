package app.login.rx;

/**
 * Sets status to LOADING_FAIL for any error. loading and message stay unchanged.
 */
public final class LoadingFailConsumer<T> implements k2.b.t.c_2 {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void a(Object e) {
        this.viewModel.status.b(IdentityVerificationViewModel.VerifyStatus.LOADING_FAIL);
    }

    public LoadingFailConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
