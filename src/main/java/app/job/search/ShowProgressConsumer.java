package app.job.search;

public final class ShowProgressConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public ShowProgressConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The emitted value is ignored. Each emission shows the progress view.
     */
    @Override
    public void a(Object o) {
        viewModel.isProgressVisible.b(true);
    }
}
