package app.feature.jobs;

public final class LoginLoadingConsumer<T> implements k2.b.t.c_2 {
    public final MemberLoginViewModel viewModel;

    public LoginLoadingConsumer(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void a(Object o1) {
        k2.b.r.b disposable = (k2.b.r.b) o1;
        // Only shows loading; unlike the inline callback in login, loginError is left alone.
        this.viewModel.isLoading.b(Boolean.TRUE);
    }
}
