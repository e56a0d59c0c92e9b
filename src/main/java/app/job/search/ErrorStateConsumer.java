/*
 * Error handler that prints the stack trace and raises showEmptyState on the search view model.
 * Its effect matches ErrorSignalConsumer's.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class ErrorStateConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public ErrorStateConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        ((Throwable) t).printStackTrace();
        this.viewModel.showEmptyState.setValue(Boolean.valueOf(true));
    }
}
