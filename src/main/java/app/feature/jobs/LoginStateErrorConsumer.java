/*
 * Error handler that only clears MemberLoginViewModel.isLoading; the throwable is neither logged
 * nor passed on.
 */
package app.feature.jobs;

public final class LoginStateErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public LoginStateErrorConsumer(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        viewModel.isLoading.setValue(Boolean.valueOf(false));
    }

}
