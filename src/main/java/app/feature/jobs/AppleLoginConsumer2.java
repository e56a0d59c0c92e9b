/*
 * Handles an Apple sign-in response for MemberLoginViewModel: a non-null body clears isLoading and
 * is then published through appleLogin.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;

public final class AppleLoginConsumer2<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public AppleLoginConsumer2(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void accept(Object value) {
        ThirdPartAppleLogin thirdPartAppleLogin = (ThirdPartAppleLogin) ((retrofit2.Response) value).body();
        // A null body, which Retrofit gives for a non-2xx response, leaves both isLoading and
        // appleLogin unchanged.
        if (thirdPartAppleLogin != null) {
            this.viewModel.isLoading.setValue(Boolean.valueOf(false));
            this.viewModel.appleLogin.setValue(thirdPartAppleLogin);
        }
    }
}
