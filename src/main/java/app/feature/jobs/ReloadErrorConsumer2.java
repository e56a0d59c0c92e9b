/*
 * Handles a failed reload in JobApplyViewModel by posting RELOAD_COMPLETE, raising the error flag
 * through flashErrorFlag and printing the Throwable's stack trace; listData is left alone.
 */
package app.feature.jobs;

public final class ReloadErrorConsumer2<T> implements io.reactivex.functions.Consumer {
    public final JobApplyViewModel viewModel;

    public ReloadErrorConsumer2(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        this.viewModel.loadState.setValue(LoadState.RELOAD_COMPLETE);
        JobApplyViewModel.flashErrorFlag(this.viewModel);
        error.printStackTrace();
    }
}
