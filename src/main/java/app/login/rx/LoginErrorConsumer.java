/*
 * An error consumer for identity verification; it clears loading before raising verifyFailed, so
 * loading is already false when verifyFailed observers run.
 */
package app.login.rx;

public final class LoginErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void accept(Object e) {
        this.viewModel.loading.setValue(Boolean.valueOf(false));
        this.viewModel.verifyFailed.setValue(Boolean.valueOf(true));
    }

    public LoginErrorConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
