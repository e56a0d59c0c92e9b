package app.feature.jobs;

public final class LoginStateErrorConsumer<T> implements k2.b.t.c_2 {
    public final MemberLoginViewModel viewModel;

    public LoginStateErrorConsumer(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object value) {
        // Drops the loading flag of MemberLoginViewModel on a login error.
        viewModel.isLoading.b(Boolean.valueOf(false));
    }

}
