/*
 * Sets the view model's plain loading flag whenever called and ignores the value;
 * FollowCompanyConsumer clears the same flag after a response.
 */
package app.feature.jobs;

public final class FolderRefreshConsumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public FolderRefreshConsumer(FollowingCompaniesViewModel followingCompaniesViewModel) {
        this.viewModel = followingCompaniesViewModel;
    }

    @Override
    public void accept(Object value) {
        this.viewModel.loading = true;
    }
}
