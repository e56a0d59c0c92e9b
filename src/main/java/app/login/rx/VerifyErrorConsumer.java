/*
 * An error consumer for identity verification: for any throwable it clears loading, then raises
 * verifyFailed, so loading is already false when verifyFailed observers run.
 */
package app.login.rx;

public final class VerifyErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void accept(Object e) {
        this.viewModel.loading.setValue(Boolean.valueOf(false));
        this.viewModel.verifyFailed.setValue(Boolean.valueOf(true));
    }

    public VerifyErrorConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
