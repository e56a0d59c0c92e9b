package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;

public final class AppleLoginConsumer2<T> implements k2.b.t.c_2 {
    public final MemberLoginViewModel viewModel;

    public AppleLoginConsumer2(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void a(Object value) {
        ThirdPartAppleLogin thirdPartAppleLogin = (ThirdPartAppleLogin) ((p2.x) value).b;
        // A null b leaves isLoading as it was; only a returned ThirdPartAppleLogin clears the flag
        // before appleLogin is posted.
        if (thirdPartAppleLogin != null) {
            this.viewModel.isLoading.b(Boolean.valueOf(false));
            this.viewModel.appleLogin.b(thirdPartAppleLogin);
        }
    }
}
