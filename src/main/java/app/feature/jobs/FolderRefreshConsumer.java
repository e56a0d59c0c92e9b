package app.feature.jobs;

/**
 * Sets the view model's loading flag; FollowCompanyConsumer clears it again.
 */
public final class FolderRefreshConsumer<T> implements k2.b.t.c_2 {
    public final FollowingCompaniesViewModel viewModel;

    public FolderRefreshConsumer(FollowingCompaniesViewModel followingCompaniesViewModel) {
        this.viewModel = followingCompaniesViewModel;
    }

    @Override
    public void a(Object value) {
        this.viewModel.loading = true;
    }
}
