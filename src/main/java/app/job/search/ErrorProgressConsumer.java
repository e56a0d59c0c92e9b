package app.job.search;

public final class ErrorProgressConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public ErrorProgressConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        ((Throwable) t).printStackTrace();
        // Clears isLoading, which ProgressShowConsumer set, and shows the error view.
        this.viewModel.isLoading.b(Boolean.valueOf(false));
        this.viewModel.isErrorVisible.b(Boolean.valueOf(true));
    }
}
