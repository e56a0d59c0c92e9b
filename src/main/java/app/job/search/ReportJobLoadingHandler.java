package app.job.search;

public final class ReportJobLoadingHandler<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public ReportJobLoadingHandler(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        k2.b.r.b disposable = (k2.b.r.b) o;
        this.viewModel.showLoading.b(Boolean.valueOf(true));
    }
}
