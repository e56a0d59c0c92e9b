package app.feature.jobs;

public final class ToggleLoadingConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public ToggleLoadingConsumer(JobSearchViewModel jobSearchViewModel) {
        this.viewModel = jobSearchViewModel;
    }

    @Override
    public void a(Object o1) {
        Throwable th = (Throwable) o1;
        th.printStackTrace();
        // loading is cleared before loadError gets TRUE, so loadError observers already see
        // loading false.
        this.viewModel.loading = false;
        this.viewModel.loadError.b(Boolean.TRUE);
    }
}
