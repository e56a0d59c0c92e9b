/*
 * Hides the progress indicator of a JobListViewModel on each item it receives, ignoring the item
 * itself.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class HideLoadingConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public HideLoadingConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        viewModel.isProgressVisible.setValue(false);
    }
}
