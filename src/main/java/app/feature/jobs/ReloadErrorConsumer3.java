package app.feature.jobs;

/**
 * Error path for a following-companies reload.
 */
public final class ReloadErrorConsumer3<T> implements k2.b.t.c_2 {
    public final FollowingCompaniesViewModel viewModel;

    public ReloadErrorConsumer3(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o1) {
        ((Throwable) o1).printStackTrace();
        // The reload state is ended before the error flag is raised, so the reload is never left
        // open after a failure.
        this.viewModel.loadMoreState.b(LoadState.RELOAD_COMPLETE);
        this.viewModel.loadMoreError.b(Boolean.valueOf(true));
    }
}
