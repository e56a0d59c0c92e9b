/*
 * Sets MemberLoginViewModel.isLoading to true whenever called and ignores the value.
 * AppleLoginConsumer2 and the error consumers set it back to false.
 */
package app.feature.jobs;

public final class LoadingTrueConsumer<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public LoadingTrueConsumer(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void accept(Object value) {
        this.viewModel.isLoading.setValue(Boolean.valueOf(true));
    }
}
