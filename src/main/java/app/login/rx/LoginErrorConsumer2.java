/*
 * Error handler for the login flow: it stops loading and raises verifyFailed, and unlike
 * ErrorLoadingConsumer it leaves verifyTriggered as it is.
 */
package app.login.rx;

public final class LoginErrorConsumer2<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    public LoginErrorConsumer2(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        this.viewModel.loading.setValue(Boolean.FALSE);
        this.viewModel.verifyFailed.setValue(Boolean.TRUE);
    }
}
