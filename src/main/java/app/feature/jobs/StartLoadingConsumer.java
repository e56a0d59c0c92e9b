package app.feature.jobs;

public final class StartLoadingConsumer<T> implements k2.b.t.c_2 {
    public final LoginViewModel viewModel;

    public StartLoadingConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void a(Object o1) {
        k2.b.r.b disposable = (k2.b.r.b) o1;
        this.viewModel.isLoading.b(Boolean.TRUE);
        // loginState becomes FinishedState together with isLoading TRUE, at the start rather than
        // on a result.
        this.viewModel.loginState.b(LoginViewModel.LoginState.FinishedState.INSTANCE);
    }
}
