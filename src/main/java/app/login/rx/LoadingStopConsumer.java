/*
 * A success consumer that sets the phone-verification loading flag back to false, ignoring the
 * emitted value.
 */
package app.login.rx;

public final class LoadingStopConsumer<T> implements io.reactivex.functions.Consumer {
    public final PhoneVerificationViewModel viewModel;

    @Override
    public void accept(Object it) {
        this.viewModel.loading.setValue(Boolean.valueOf(false));
    }

    public LoadingStopConsumer(PhoneVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
