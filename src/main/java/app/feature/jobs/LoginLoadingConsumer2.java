/*
 * Posts the shared LoadingState instance to LoginViewModel.loginState whenever called and ignores
 * the value it receives.
 */
package app.feature.jobs;

public final class LoginLoadingConsumer2<T> implements io.reactivex.functions.Consumer {
    public final LoginViewModel viewModel;

    public LoginLoadingConsumer2(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void accept(Object value) {
        this.viewModel.loginState.setValue(LoginViewModel.LoginState.LoadingState.INSTANCE);
    }
}
