/*
 * When a report request fails, this hides the job list progress indicator and shows its error
 * view; the throwable itself is never inspected.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class ReportJobFailureHandler<T> implements Consumer {
    public final JobListViewModel viewModel;

    public ReportJobFailureHandler(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        this.viewModel.isProgressVisible.setValue(Boolean.valueOf(false));
        this.viewModel.isErrorVisible.setValue(Boolean.valueOf(true));
    }
}
