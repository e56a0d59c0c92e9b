/*
 * Handles a failed job-list request on the given JobListViewModel: it prints the stack trace,
 * hides the progress indicator, and then shows the error state.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class JobListErrorConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public JobListErrorConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        th.printStackTrace();
        viewModel.isProgressVisible.setValue(false);
        viewModel.isErrorVisible.setValue(true);
    }
}
