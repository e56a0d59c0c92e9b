/*
 * Error handler for the verification flow that ends the attempt StartLoadingConsumer began: it
 * logs the stack trace, sets loading and verifyTriggered to false, and sets verifyFailed to true.
 */
package app.login.rx;

public final class ErrorLoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    public ErrorLoadingConsumer(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
        this.viewModel.loading.setValue(Boolean.FALSE);
        this.viewModel.verifyTriggered.setValue(Boolean.FALSE);
        this.viewModel.verifyFailed.setValue(Boolean.TRUE);
    }
}
