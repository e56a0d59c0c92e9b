/*
 * Handles a failed LoginViewModel request by clearing isLoading and setting loginEnabled back to
 * true. The Throwable is not inspected.
 */
package app.feature.jobs;

public final class LoginFailureConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginViewModel viewModel;

    public LoginFailureConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void accept(Object o1) {
        Throwable th = (Throwable) o1;
        viewModel.isLoading.setValue(Boolean.FALSE);
        viewModel.loginEnabled.setValue(Boolean.TRUE);
    }
}
