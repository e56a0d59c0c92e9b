/*
 * An error consumer that sets the identity-verification status to LOADING_FAIL for any throwable,
 * leaving loading and message unchanged.
 */
package app.login.rx;

public final class LoadingFailConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void accept(Object e) {
        this.viewModel.status.setValue(IdentityVerificationViewModel.VerifyStatus.LOADING_FAIL);
    }

    public LoadingFailConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
