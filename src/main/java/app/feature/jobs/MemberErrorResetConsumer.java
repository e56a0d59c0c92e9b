package app.feature.jobs;

public final class MemberErrorResetConsumer<T> implements k2.b.t.c_2 {
    public final FollowingCompaniesViewModel viewModel;

    public MemberErrorResetConsumer(FollowingCompaniesViewModel followingCompaniesViewModel) {
        this.viewModel = followingCompaniesViewModel;
    }

    @Override
    public void a(Object o1) {
        Throwable th = (Throwable) o1;
        th.printStackTrace();
        // Clears loading before loadError becomes TRUE, so loadError observers already see loading
        // false.
        this.viewModel.loading = false;
        this.viewModel.loadError.b(Boolean.TRUE);
    }
}
