package app.feature.jobs;

public final class LoginFailureConsumer<T> implements k2.b.t.c_2 {
    public final LoginViewModel viewModel;

    public LoginFailureConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void a(Object o1) {
        Throwable th = (Throwable) o1;
        // Loading is turned off before the error flag is raised, and the Throwable itself is never
        // logged.
        viewModel.isLoading.b(Boolean.FALSE);
        viewModel.showError.b(Boolean.TRUE);
    }
}
