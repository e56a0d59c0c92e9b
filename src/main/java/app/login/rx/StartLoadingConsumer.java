/*
 * Receives the Disposable when a verification stream is subscribed and raises both loading and
 * verifyTriggered; ErrorLoadingConsumer lowers the same two flags on failure.
 */
package app.login.rx;

public final class StartLoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    public StartLoadingConsumer(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void accept(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
        this.viewModel.loading.setValue(Boolean.TRUE);
        this.viewModel.verifyTriggered.setValue(Boolean.TRUE);
    }
}
