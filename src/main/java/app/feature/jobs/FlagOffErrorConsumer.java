/*
 * Turns the login view model's isLoading flag off for whatever item it receives; the item itself
 * is not read.
 */
package app.feature.jobs;

public final class FlagOffErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public FlagOffErrorConsumer(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        this.viewModel.isLoading.setValue(Boolean.valueOf(false));
    }
}
