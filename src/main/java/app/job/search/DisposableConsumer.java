package app.job.search;

public final class DisposableConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public DisposableConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        k2.b.r.b it = (k2.b.r.b) t;
        // Raises isLoadingMore; SimilarJobsConsumer or ErrorApplyConsumer sets it back to false.
        this.viewModel.isLoadingMore.b(Boolean.valueOf(true));
    }
}
