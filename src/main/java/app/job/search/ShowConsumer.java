/*
 * Subscribe-time hook that sets isReloading to true on the list view model.
 */
package app.job.search;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public ShowConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        Disposable it = (Disposable) t;
        this.viewModel.isReloading.setValue(Boolean.valueOf(true));
    }
}
