/*
 * Error handler for LoginViewModel requests. For any Throwable it clears isLoading, and it does
 * not log or rethrow the error.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;

public final class FolderErrorConsumer<T> implements Consumer<Throwable> {

    public final LoginViewModel viewModel;

    public FolderErrorConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Throwable th) {
        viewModel.isLoading.setValue(Boolean.valueOf(false));
    }
}
