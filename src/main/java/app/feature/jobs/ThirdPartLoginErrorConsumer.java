/*
 * Sets MemberLoginViewModel.isLoading to false for any received value and ignores the value, the
 * same effect as LoadingResetErrorConsumer.
 */
package app.feature.jobs;

public final class ThirdPartLoginErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public ThirdPartLoginErrorConsumer(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void accept(Object value) {
        this.viewModel.isLoading.setValue(Boolean.valueOf(false));
    }
}
