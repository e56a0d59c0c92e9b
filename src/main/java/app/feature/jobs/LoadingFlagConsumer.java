package app.feature.jobs;

public final class LoadingFlagConsumer<T> implements k2.b.t.c_2 {
    public final FollowingCompaniesViewModel viewModel;

    public LoadingFlagConsumer(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object value) {
        // Set here and cleared by FollowCompanyConsumer2 once a response arrives.
        viewModel.loading = true;
    }

}
