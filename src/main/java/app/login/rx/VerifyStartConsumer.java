/*
 * Subscribe-time consumer that sets the identity-verification loading flag to true; the Disposable
 * argument is ignored.
 */
package app.login.rx;

public final class VerifyStartConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    @Override
    public void accept(Object disposable) {
        this.viewModel.loading.setValue(Boolean.valueOf(true));
    }

    public VerifyStartConsumer(IdentityVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
