/*
 * Subscribe-time handler for LoginViewModel. As the request starts, it sets isLoading to true and
 * then posts FinishedState to loginState, in that order.
 */
package app.feature.jobs;

public final class StartLoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginViewModel viewModel;

    public StartLoadingConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void accept(Object o1) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o1;
        this.viewModel.isLoading.setValue(Boolean.TRUE);
        this.viewModel.loginState.setValue(LoginViewModel.LoginState.FinishedState.INSTANCE);
    }
}
