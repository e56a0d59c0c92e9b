package app.job.search;

public final class ReportJobErrorHandler<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public ReportJobErrorHandler(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        this.viewModel.isReportLoading.b(Boolean.valueOf(false));
    }
}
