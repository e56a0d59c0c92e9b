/*
 * Sets isProgressVisible to true on each item, the same effect ShowLoadingConsumer has.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class ShowProgressConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public ShowProgressConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        viewModel.isProgressVisible.setValue(true);
    }
}
