/*
 * Error handler for the similar-jobs request. It prints the stack trace and clears the
 * isLoadingMore flag that DisposableConsumer raised on subscribe.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class ErrorApplyConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public ErrorApplyConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        ((Throwable) t).printStackTrace();
        this.viewModel.isLoadingMore.setValue(Boolean.valueOf(false));
    }
}
