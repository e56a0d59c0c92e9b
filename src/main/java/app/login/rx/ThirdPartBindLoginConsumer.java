/*
 * A success consumer for a third-party bind request. It first clears loading; then, if isLogin is
 * set, it runs the optional onLogin callback and starts IdentityVerificationViewModel.login with
 * the returned member id. Otherwise it posts the body's message to errorMessage.
 */
package app.login.rx;

import tw.com.ixralor.model.data.responseData.ThirdPartBind;

public final class ThirdPartBindLoginConsumer<T> implements io.reactivex.functions.Consumer {
    public final IdentityVerificationViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onLogin;
    public final String thirdPartyId;

    @Override
    public void accept(Object it) {
        // Cleared before the body is read, so a login started below can set loading true again
        // through its own subscribe step.
        this.viewModel.loading.setValue(Boolean.valueOf(false));
        ThirdPartBind body = (ThirdPartBind) ((retrofit2.Response) it).body();
        // With a null body, only loading is cleared.
        if (body != null) {
            ThirdPartBind it2 = body;
            if (it2.isLogin()) {
                // Run the optional callback before logging in with the bound member id
                kotlin.jvm.functions.Function0 callback = this.onLogin;
                if (callback != null) {
                    callback.invoke();
                }

                IdentityVerificationViewModel.login(this.viewModel, this.thirdPartyId, it2.getMid());
            } else {
                this.viewModel.errorMessage.setValue(it2.getMessage());
            }
        }

    }

    public ThirdPartBindLoginConsumer(IdentityVerificationViewModel viewModel, kotlin.jvm.functions.Function0 onLogin, String thirdPartyId) {
        this.viewModel = viewModel;
        this.onLogin = onLogin;
        this.thirdPartyId = thirdPartyId;
    }
}
