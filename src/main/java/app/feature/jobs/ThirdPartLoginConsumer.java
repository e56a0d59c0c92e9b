package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.ThirdPartLogin;

public final class ThirdPartLoginConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginViewModel viewModel;

    public ThirdPartLoginConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void accept(Object value) {
        ThirdPartLogin thirdPartLogin = (ThirdPartLogin) ((retrofit2.Response) value).body();
        if (thirdPartLogin != null) {
            // i stays 1 when a non-empty message came back, and then no login state is posted.
            // Only a null or empty message lets isLogin choose between LoginByThirdPart with the
            // mid and LoadingState, which starts identity verification.
            int i = 1;
            CharSequence message = thirdPartLogin.getMessage();
            if (message == null || message.length() == 0) {
                i = 0;
            }
            if (i == 0) {
                if (thirdPartLogin.isLogin()) {
                    this.viewModel.loginState.setValue(new LoginViewModel.LoginState.LoginByThirdPart(thirdPartLogin.getMid()));
                } else {
                    this.viewModel.loginState.setValue(LoginViewModel.LoginState.LoadingState.INSTANCE);
                }
            }
        }
    }
}
