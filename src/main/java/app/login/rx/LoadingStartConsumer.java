/*
 * Subscribe-time consumer for phone verification: when a request is subscribed, it sets loading to
 * true and ignores the Disposable argument.
 */
package app.login.rx;

public final class LoadingStartConsumer<T> implements io.reactivex.functions.Consumer {
    public final PhoneVerificationViewModel viewModel;

    @Override
    public void accept(Object disposable) {
        this.viewModel.loading.setValue(Boolean.valueOf(true));
    }

    public LoadingStartConsumer(PhoneVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
