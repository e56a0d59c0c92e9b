package app.feature.jobs;

/**
 * Error path for loading followed companies.
 */
public final class ErrorReloadConsumer<T> implements k2.b.t.c_2 {
    public final FollowingCompaniesViewModel viewModel;

    public ErrorReloadConsumer(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o1) {
        ((Throwable) o1).printStackTrace();
        FollowingCompaniesViewModel viewModel = this.viewModel;
        // loading is reset and loadMoreError is raised, so the request does not stay marked as
        // running.
        viewModel.loading = false;
        viewModel.loadMoreError.b(Boolean.valueOf(true));
    }
}
