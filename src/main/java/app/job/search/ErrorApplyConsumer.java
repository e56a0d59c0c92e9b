package app.job.search;

public final class ErrorApplyConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public ErrorApplyConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        ((Throwable) t).printStackTrace();
        // Ends the isLoadingMore that DisposableConsumer raised, so it does not stay true after an
        // error.
        this.viewModel.isLoadingMore.b(Boolean.valueOf(false));
    }
}
