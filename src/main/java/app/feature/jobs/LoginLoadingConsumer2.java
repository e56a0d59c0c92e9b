package app.feature.jobs;

/**
 * Moves loginState to LoadingState; the value passed in is ignored.
 */
public final class LoginLoadingConsumer2<T> implements k2.b.t.c_2 {
    public final LoginViewModel viewModel;

    public LoginLoadingConsumer2(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void a(Object value) {
        this.viewModel.loginState.b(LoginViewModel.LoginState.LoadingState.INSTANCE);
    }
}
