package app.job.search;

public final class ErrorSignalConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public ErrorSignalConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        ((Throwable) t).printStackTrace();
        // On failure the empty state is shown; searchStatus is left unchanged.
        this.viewModel.showEmptyState.b(Boolean.valueOf(true));
    }
}
