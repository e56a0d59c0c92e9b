package app.job.search;

public final class ErrorHideConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public ErrorHideConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        ((Throwable) t).printStackTrace();
        // Pairs with MatchJobsConsumer: progress is hidden on failure, and the error view is
        // shown.
        this.viewModel.isProgressVisible.b(Boolean.valueOf(false));
        this.viewModel.isErrorVisible.b(Boolean.valueOf(true));
    }
}
