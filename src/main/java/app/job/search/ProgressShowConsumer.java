package app.job.search;

public final class ProgressShowConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public ProgressShowConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        k2.b.r.b it = (k2.b.r.b) t;
        // Set to true here; JobDetailConsumer and ErrorProgressConsumer set isLoading back to
        // false.
        this.viewModel.isLoading.b(Boolean.valueOf(true));
    }
}
