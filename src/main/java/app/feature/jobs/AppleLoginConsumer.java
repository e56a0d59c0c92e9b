/*
 * Handles the Apple sign-in response for LoginViewModel. When a body is present, it clears
 * isLoading and publishes the body on messages1.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;

public final class AppleLoginConsumer<T> implements Consumer<Response<ThirdPartAppleLogin>> {

    public final LoginViewModel viewModel;

    public AppleLoginConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Response<ThirdPartAppleLogin> response) {
        ThirdPartAppleLogin appleLogin = response.body();
        // Retrofit leaves body() null for a non-2xx response, so such a response leaves isLoading
        // unchanged.
        if (appleLogin != null) {
            viewModel.isLoading.setValue(Boolean.valueOf(false));
            viewModel.messages1.setValue(appleLogin);
        }
    }
}
