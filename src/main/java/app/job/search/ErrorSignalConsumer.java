/*
 * Error handler for a search view model request. It prints the stack trace and sets showEmptyState
 * to true so the empty state is shown.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class ErrorSignalConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public ErrorSignalConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        ((Throwable) t).printStackTrace();
        this.viewModel.showEmptyState.setValue(Boolean.valueOf(true));
    }
}
