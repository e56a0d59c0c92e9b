/*
 * The error-path counterpart of LoadingStopConsumer: any throwable only clears the
 * phone-verification loading flag and is not reported elsewhere.
 */
package app.login.rx;

public final class LoadingStopOnErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final PhoneVerificationViewModel viewModel;

    @Override
    public void accept(Object e) {
        this.viewModel.loading.setValue(Boolean.valueOf(false));
    }

    public LoadingStopOnErrorConsumer(PhoneVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
