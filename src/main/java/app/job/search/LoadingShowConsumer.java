/*
 * Subscribe-time hook for a job-detail load that sets isEmpty to true. JobDetailStateConsumer and
 * JobDetailErrorConsumer2 clear it.
 */
package app.job.search;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadingShowConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public LoadingShowConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        Disposable it = (Disposable) t;
        this.viewModel.isEmpty.setValue(Boolean.valueOf(true));
    }
}
