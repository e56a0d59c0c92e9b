/*
 * At subscribe time it sets the status of an IdentityVerificationViewModel, not a
 * SendCodeViewModel, to LOADING; the Disposable argument is ignored.
 */
package app.login.rx;

public final class SendCodeLoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void accept(Object disposable) {
        this.viewModel.status.setValue(IdentityVerificationViewModel.VerifyStatus.LOADING);
    }

    public SendCodeLoadingConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
