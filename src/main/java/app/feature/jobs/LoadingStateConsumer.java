/*
 * Moves JobApplyRecordViewModel.loadState to LOADING on each call and ignores the value it
 * receives.
 */
package app.feature.jobs;

public final class LoadingStateConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobApplyRecordViewModel viewModel;

    public LoadingStateConsumer(JobApplyRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        viewModel.loadState.setValue(JobApplyRecordViewModel.JobApplyLoadState.LOADING);
    }

}
