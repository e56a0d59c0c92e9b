/*
 * Receives the Disposable when a stream is subscribed and sets loading to true; unlike
 * StartLoadingConsumer, it leaves verifyTriggered as it is.
 */
package app.login.rx;

public final class ShowProgressConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;

    public ShowProgressConsumer(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public void accept(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
        this.viewModel.loading.setValue(Boolean.TRUE);
    }
}
