/*
 * Sets the login view model's isLoading LiveData to true for any item it receives, ignoring the
 * item's value.
 */
package app.feature.jobs;

public final class LoadingStartConsumer<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public LoadingStartConsumer(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        this.viewModel.isLoading.setValue(Boolean.valueOf(true));
    }
}
