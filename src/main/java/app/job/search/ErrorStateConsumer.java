package app.job.search;

public final class ErrorStateConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public ErrorStateConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        ((Throwable) t).printStackTrace();
        // A failed request shows the empty state; it does not set a search status.
        this.viewModel.showEmptyState.b(Boolean.valueOf(true));
    }
}
