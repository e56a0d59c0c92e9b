package app.feature.jobs;

public final class ShowLoadingConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public ShowLoadingConsumer(JobSearchViewModel jobSearchViewModel) {
        this.viewModel = jobSearchViewModel;
    }

    @Override
    public void a(Object o) {
        k2.b.r.b disposable = (k2.b.r.b) o;
        // Only sets loading; loadError is not reset here, so an earlier TRUE remains.
        this.viewModel.loading = true;
    }
}
