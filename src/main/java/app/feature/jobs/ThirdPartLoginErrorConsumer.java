package app.feature.jobs;

public final class ThirdPartLoginErrorConsumer<T> implements k2.b.t.c_2 {
    public final MemberLoginViewModel viewModel;

    public ThirdPartLoginErrorConsumer(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void a(Object value) {
        // Any error clears isLoading; the throwable itself is ignored.
        this.viewModel.isLoading.b(Boolean.valueOf(false));
    }
}
