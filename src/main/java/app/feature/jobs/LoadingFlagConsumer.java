/*
 * Sets FollowingCompaniesViewModel.loading to true on each call; FollowCompanyConsumer2 sets it
 * back to false once a response arrives.
 */
package app.feature.jobs;

public final class LoadingFlagConsumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public LoadingFlagConsumer(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        viewModel.loading = true;
    }

}
