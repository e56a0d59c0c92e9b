package app.job.search;

import io.reactivex.functions.Consumer;

public final class ReportJobErrorHandler<T> implements Consumer {
    public final JobSearchViewModel viewModel;

    public ReportJobErrorHandler(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        this.viewModel.isReportLoading.b(Boolean.valueOf(false));
    }
}
