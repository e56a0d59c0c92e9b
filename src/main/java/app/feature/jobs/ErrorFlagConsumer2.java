/*
 * Error handler for a JobSearchViewModel request: it prints the throwable's stack trace, then
 * clears both the plain loading field and loadingLiveData.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;

public final class ErrorFlagConsumer2<T> implements Consumer {
    public final JobSearchViewModel viewModel;

    public ErrorFlagConsumer2(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        ((Throwable) value).printStackTrace();
        viewModel.loading = false;
        viewModel.loadingLiveData.setValue(Boolean.valueOf(false));
    }

}
