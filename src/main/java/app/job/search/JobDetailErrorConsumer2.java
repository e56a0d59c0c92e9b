/*
 * Error handler for a job-detail load. It prints the stack trace, clears the isEmpty flag that
 * LoadingShowConsumer set on subscribe, and shows the error view.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class JobDetailErrorConsumer2<T> implements Consumer {
    public final JobListViewModel viewModel;

    public JobDetailErrorConsumer2(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        ((Throwable) t).printStackTrace();
        this.viewModel.isEmpty.setValue(Boolean.valueOf(false));
        this.viewModel.isErrorVisible.setValue(Boolean.valueOf(true));
    }
}
