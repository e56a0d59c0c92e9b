/*
 * Error handler for JobApplyRecordViewModel. It sets loadState to LOADINGFAILFINISH, calls the
 * static JobApplyRecordViewModel.flashLoading with this view model, and prints the stack trace
 * last.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;

public final class LoadFailConsumer<T> implements Consumer<Throwable> {

    public final JobApplyRecordViewModel viewModel;

    public LoadFailConsumer(JobApplyRecordViewModel jobApplyRecordViewModel) {
        this.viewModel = jobApplyRecordViewModel;
    }

    @Override
    public final void accept(Throwable th) {
        viewModel.loadState.setValue(JobApplyRecordViewModel.JobApplyLoadState.LOADINGFAILFINISH);
        JobApplyRecordViewModel.flashLoading(this.viewModel);
        th.printStackTrace();
    }
}
