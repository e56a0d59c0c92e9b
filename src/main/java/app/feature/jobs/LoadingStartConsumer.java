package app.feature.jobs;

/**
 * Sets isLoading to true when the login request starts.
 */
public final class LoadingStartConsumer<T> implements k2.b.t.c_2 {
    public final MemberLoginViewModel viewModel;

    public LoadingStartConsumer(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o1) {
        this.viewModel.isLoading.b(Boolean.valueOf(true));
    }
}
