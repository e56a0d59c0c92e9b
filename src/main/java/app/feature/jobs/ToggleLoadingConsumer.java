/*
 * Handles a failed JobSearchViewModel request: it prints the Throwable's trace, sets the plain
 * loading field back to false, and then sets loadError to true.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;

public final class ToggleLoadingConsumer<T> implements Consumer {
    public final JobSearchViewModel viewModel;

    public ToggleLoadingConsumer(JobSearchViewModel jobSearchViewModel) {
        this.viewModel = jobSearchViewModel;
    }

    @Override
    public void accept(Object o1) {
        Throwable th = (Throwable) o1;
        th.printStackTrace();
        this.viewModel.loading = false;
        this.viewModel.loadError.setValue(Boolean.TRUE);
    }
}
