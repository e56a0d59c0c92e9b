/*
 * Subscribe-time hook for the similar-jobs request. It sets isLoadingMore to true, and
 * SimilarJobsConsumer or ErrorApplyConsumer clear it when the request ends.
 */
package app.job.search;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DisposableConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public DisposableConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        Disposable it = (Disposable) t;
        this.viewModel.isLoadingMore.setValue(Boolean.valueOf(true));
    }
}
