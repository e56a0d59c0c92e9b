package app.job.search;

public final class ReportJobFailureHandler<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public ReportJobFailureHandler(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        this.viewModel.isLoading.b(Boolean.valueOf(false));
        this.viewModel.isErrorVisible.b(Boolean.valueOf(true));
    }
}
