/*
 * Error handler for a list view model request. It prints the stack trace, hides the progress
 * indicator that ProgressShowConsumer raised, and shows the error view.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class ErrorHideConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public ErrorHideConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        ((Throwable) t).printStackTrace();
        this.viewModel.isProgressVisible.setValue(Boolean.valueOf(false));
        this.viewModel.isErrorVisible.setValue(Boolean.valueOf(true));
    }
}
