package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.ThirdPartLogin;

public final class FacebookLoginConsumer<T> implements k2.b.t.c_2 {
    public final LoginViewModel viewModel;

    public FacebookLoginConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void a(Object o1) {
        p2.x xVar = (p2.x) o1;
        this.viewModel.isLoading.b(Boolean.FALSE);
        ThirdPartLogin thirdPartLogin = (ThirdPartLogin) xVar.b;
        // A null body only clears isLoading.
        if (thirdPartLogin != null) {
            CharSequence message = thirdPartLogin.getMessage();
            // A non-empty message is only logged and leaves loginState unchanged; otherwise a
            // registered account gets LoginByThirdPart with its mid and an unregistered one gets
            // LoadingState.
            if (!(message == null || message.length() == 0)) {
                q2.a.a.d.a("fb fail " + thirdPartLogin.getMessage(), new Object[0]);
            } else if (thirdPartLogin.isLogin()) {
                this.viewModel.loginState.b(new LoginViewModel.LoginState.LoginByThirdPart(thirdPartLogin.getMid()));
            } else {
                this.viewModel.loginState.b(LoginViewModel.LoginState.LoadingState.INSTANCE);
            }
        }
    }
}
