/*
 * Sets JobSearchViewModel.loading to true on each call, whatever value it receives;
 * loadingLiveData is left untouched.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;

public final class FlagConsumer<T> implements Consumer {
    public final JobSearchViewModel viewModel;

    public FlagConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        viewModel.loading = true;
    }

}
