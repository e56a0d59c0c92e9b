/*
 * Error handler for a reload: it prints the stack trace, ends the reload state and raises
 * hasError, leaving jobList and pageItem unchanged.
 */
package app.feature.jobs;

public final class ReloadErrorConsumer4<T> implements io.reactivex.functions.Consumer {
    public final JobCollectionViewModel viewModel;

    public ReloadErrorConsumer4(JobCollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        ((Throwable) value).printStackTrace();
        viewModel.loadMoreState.setValue(LoadState.RELOAD_COMPLETE);
        viewModel.hasError.setValue(Boolean.valueOf(true));
    }

}
