/*
 * Subscribe-time hook that turns isProgressVisible on. JobDetailConsumer, MatchJobsConsumer,
 * ErrorHideConsumer and ErrorProgressConsumer turn it off again.
 */
package app.job.search;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ProgressShowConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public ProgressShowConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        Disposable it = (Disposable) t;
        this.viewModel.isProgressVisible.setValue(Boolean.valueOf(true));
    }
}
