package app.feature.jobs;

/**
 * Sets isLoading to true; LoadingResetErrorConsumer and ThirdPartLoginErrorConsumer set it back.
 */
public final class LoadingTrueConsumer<T> implements k2.b.t.c_2 {
    public final MemberLoginViewModel viewModel;

    public LoadingTrueConsumer(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void a(Object value) {
        this.viewModel.isLoading.b(Boolean.valueOf(true));
    }
}
