/*
 * Handles a third-party login response for LoginViewModel. It first clears isLoading, then reads
 * the ThirdPartLogin body to choose a loginState.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.ThirdPartLogin;

public final class FacebookLoginConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginViewModel viewModel;

    public FacebookLoginConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void accept(Object o1) {
        retrofit2.Response xVar = (retrofit2.Response) o1;
        this.viewModel.isLoading.setValue(Boolean.FALSE);
        ThirdPartLogin thirdPartLogin = (ThirdPartLogin) xVar.body();
        // A null body stops here, after isLoading is cleared, and leaves loginState unchanged.
        if (thirdPartLogin != null) {
            CharSequence message = thirdPartLogin.getMessage();
            // A non-empty message counts as failure and is only logged. With no message, isLogin
            // true posts LoginByThirdPart with the mid, and false posts LoadingState.
            if (!(message == null || message.length() == 0)) {
                timber.log.Timber.d("fb fail " + thirdPartLogin.getMessage(), new Object[0]);
            } else if (thirdPartLogin.isLogin()) {
                this.viewModel.loginState.setValue(new LoginViewModel.LoginState.LoginByThirdPart(thirdPartLogin.getMid()));
            } else {
                this.viewModel.loginState.setValue(LoginViewModel.LoginState.LoadingState.INSTANCE);
            }
        }
    }
}
