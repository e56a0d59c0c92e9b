/*
 * Subscribe-time hook for LoginViewModel requests that sets isLoading to true. AppleLoginConsumer,
 * RegisterResultConsumer and FolderErrorConsumer set it back to false.
 */
package app.feature.jobs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class FolderLoadingConsumer<T> implements Consumer<Disposable> {

    public final LoginViewModel viewModel;

    public FolderLoadingConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.isLoading.setValue(Boolean.valueOf(true));
    }
}
