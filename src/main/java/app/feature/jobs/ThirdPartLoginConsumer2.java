package app.feature.jobs;

/**
 * Forwards a login response to MemberLoginViewModel.handleGoogleLogin, always tagged with the
 * Google source.
 */
public final class ThirdPartLoginConsumer2<T> implements k2.b.t.c_2 {
    public final MemberLoginViewModel viewModel;

    public ThirdPartLoginConsumer2(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object value) {
        p2.x it = (p2.x) value;
        MemberLoginViewModel.handleGoogleLogin(this.viewModel, it, MemberLoginViewModel.LoginSource.Google);
    }

}
