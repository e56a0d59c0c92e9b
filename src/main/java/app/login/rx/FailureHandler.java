/*
 * An RxJava error consumer for identity verification: for any throwable it clears the loading
 * flag, then sets verifyFailed to true.
 */
package app.login.rx;

public final class FailureHandler<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void accept(Object e) {
        this.viewModel.loading.setValue(Boolean.valueOf(false));
        this.viewModel.verifyFailed.setValue(Boolean.valueOf(true));
    }

    public FailureHandler(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
