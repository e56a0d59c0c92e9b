/*
 * Subscribe-time hook for LoginViewModel requests that sets isLoading to true and moves loginState
 * to FinishedState.
 */
package app.feature.jobs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class FolderStartConsumer<T> implements Consumer<Disposable> {

    public final LoginViewModel viewModel;

    public FolderStartConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.isLoading.setValue(Boolean.valueOf(true));
        // RegisterResultConsumer later moves loginState to IdleState when a register body has no
        // messages.
        viewModel.loginState.setValue(LoginViewModel.LoginState.FinishedState.INSTANCE);
    }
}
