/*
 * A success consumer for a third-party bind request. When the ThirdPartBind body reports isLogin,
 * it runs the optional onLogin callback and then starts IdentityVerificationViewModel.login with
 * the returned member id. Otherwise it posts the body's message to errorMessage.
 */
package app.login.rx;

import tw.com.ixralor.model.data.responseData.ThirdPartBind;

public final class ThirdPartBindCompleteConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onLogin;
    public final String thirdPartyId;

    @Override
    public void accept(Object response) {
        ThirdPartBind body = (ThirdPartBind) ((retrofit2.Response) response).body();
        // A null body skips both branches but still clears loading below.
        if (body != null) {
            ThirdPartBind it = body;
            if (it.isLogin()) {
                // Run the optional callback before logging in with the bound member id
                kotlin.jvm.functions.Function0 callback = this.onLogin;
                if (callback != null) {
                    callback.invoke();
                }

                IdentityVerificationViewModel.login(this.viewModel, this.thirdPartyId, it.getMid());
            } else {
                this.viewModel.errorMessage.setValue(it.getMessage());
            }
        }

        // Runs on every path, including after a login has been started above.
        this.viewModel.loading.setValue(Boolean.valueOf(false));
    }

    public ThirdPartBindCompleteConsumer(IdentityVerificationViewModel viewModel, kotlin.jvm.functions.Function0 onLogin, String thirdPartyId) {
        this.viewModel = viewModel;
        this.onLogin = onLogin;
        this.thirdPartyId = thirdPartyId;
    }
}
