/*
 * Error handler that prints the stack trace, then turns isProgressVisible off and isErrorVisible
 * on. Its effect matches ErrorHideConsumer's.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class ErrorProgressConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public ErrorProgressConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        ((Throwable) t).printStackTrace();
        this.viewModel.isProgressVisible.setValue(Boolean.valueOf(false));
        this.viewModel.isErrorVisible.setValue(Boolean.valueOf(true));
    }
}
