/*
 * Subscribe-time handler for JobSearchViewModel. On receiving the subscription's Disposable, it
 * sets the plain loading field to true.
 */
package app.feature.jobs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer<T> implements Consumer {
    public final JobSearchViewModel viewModel;

    public ShowLoadingConsumer(JobSearchViewModel jobSearchViewModel) {
        this.viewModel = jobSearchViewModel;
    }

    @Override
    public void accept(Object o) {
        Disposable disposable = (Disposable) o;
        this.viewModel.loading = true;
    }
}
