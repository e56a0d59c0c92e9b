/*
 * Sets MemberLoginViewModel.isLoading to false for any received value and never reads the value;
 * ThirdPartLoginErrorConsumer has the same effect.
 */
package app.feature.jobs;

public final class LoadingResetErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public LoadingResetErrorConsumer(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void accept(Object value) {
        this.viewModel.isLoading.setValue(Boolean.valueOf(false));
    }
}
