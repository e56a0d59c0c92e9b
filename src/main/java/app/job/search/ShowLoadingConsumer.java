/*
 * Shows the progress indicator of a JobListViewModel on each item that arrives; the item is
 * ignored.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public ShowLoadingConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        viewModel.isProgressVisible.setValue(true);
    }
}
