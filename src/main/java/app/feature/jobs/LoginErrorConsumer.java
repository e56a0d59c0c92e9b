package app.feature.jobs;

public final class LoginErrorConsumer<T> implements k2.b.t.c_2 {
    public final LoginViewModel viewModel;

    public LoginErrorConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void a(Object o1) {
        Throwable th = (Throwable) o1;
        // Only clears isLoading; no error flag or message is raised.
        this.viewModel.isLoading.b(Boolean.FALSE);
    }
}
