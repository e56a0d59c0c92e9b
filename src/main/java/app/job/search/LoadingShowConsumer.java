package app.job.search;

public final class LoadingShowConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public LoadingShowConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        k2.b.r.b it = (k2.b.r.b) t;
        // Set to true here; JobDetailStateConsumer and JobDetailErrorConsumer2 set isEmpty back to
        // false.
        this.viewModel.isEmpty.b(Boolean.valueOf(true));
    }
}
