/*
 * Handles a failed LoginViewModel request by setting isLoading to false. The Throwable itself is
 * not inspected.
 */
package app.feature.jobs;

public final class LoginErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginViewModel viewModel;

    public LoginErrorConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void accept(Object o1) {
        Throwable th = (Throwable) o1;
        this.viewModel.isLoading.setValue(Boolean.FALSE);
    }
}
