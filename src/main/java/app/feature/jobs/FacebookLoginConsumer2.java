package app.feature.jobs;

public final class FacebookLoginConsumer2<T> implements k2.b.t.c_2 {
    public final MemberLoginViewModel viewModel;

    public FacebookLoginConsumer2(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void a(Object value) {
        p2.x response = (p2.x) value;
        MemberLoginViewModel memberLoginViewModel = this.viewModel;
        l2.r.b.d.a(response, "it");
        // The whole response goes to handleLoginResponse, tagged with LoginSource.Facebook; this
        // consumer checks nothing itself.
        MemberLoginViewModel.handleLoginResponse(memberLoginViewModel, response, MemberLoginViewModel.LoginSource.Facebook);
    }
}
