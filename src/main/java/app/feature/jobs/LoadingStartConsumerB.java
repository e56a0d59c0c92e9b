/*
 * Same behaviour as LoadingStartConsumer: any item received sets isLoading to true on the login
 * view model, and the item is unused.
 */
package app.feature.jobs;

public final class LoadingStartConsumerB<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public LoadingStartConsumerB(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        this.viewModel.isLoading.setValue(Boolean.valueOf(true));
    }
}
