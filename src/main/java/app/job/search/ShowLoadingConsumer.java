package app.job.search;

public final class ShowLoadingConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public ShowLoadingConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The emitted value is ignored. Any emission shows progress.
     */
    @Override
    public void a(Object o) {
        viewModel.isProgressVisible.b(true);
    }
}
