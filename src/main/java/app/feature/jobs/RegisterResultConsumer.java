/*
 * Handles a register response for LoginViewModel. isLoading is cleared for every response. A body
 * with messages then posts them to messages, and a body without messages resets loginState to
 * IdleState.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import tw.com.ixralor.model.data.responseData.Register;

public final class RegisterResultConsumer<T> implements Consumer<Response<Register>> {

    public final LoginViewModel viewModel;

    public RegisterResultConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Response<Register> response) {
        // This runs before the null check, so a non-2xx response with no body still ends the
        // loading state.
        viewModel.isLoading.setValue(Boolean.valueOf(false));
        Register register = response.body();
        if (register != null) {
            if (register.getMessages() != null) {
                viewModel.messages.setValue(register.getMessages());
            } else {
                viewModel.loginState.setValue(LoginViewModel.LoginState.IdleState.INSTANCE);
            }
        }
    }
}
