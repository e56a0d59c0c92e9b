package app.job.search;

public final class HideLoadingConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public HideLoadingConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The emitted value itself is never read.
     */
    @Override
    public void a(Object o) {
        viewModel.isProgressVisible.b(true);
    }
}
