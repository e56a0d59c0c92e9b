/*
 * Subscribe-time consumer that turns on the job list progress indicator as soon as a report
 * request starts; the Disposable passed in is not used.
 */
package app.job.search;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ReportJobLoadingHandler<T> implements Consumer {
    public final JobListViewModel viewModel;

    public ReportJobLoadingHandler(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Disposable disposable = (Disposable) o;
        this.viewModel.isProgressVisible.setValue(Boolean.valueOf(true));
    }
}
