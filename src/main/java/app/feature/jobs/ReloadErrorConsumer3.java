/*
 * Error handler for the followed-companies reload: it prints the trace, marks the reload complete,
 * then raises loadMoreError, so two LiveData signals fire for one failure.
 */
package app.feature.jobs;

public final class ReloadErrorConsumer3<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public ReloadErrorConsumer3(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        ((Throwable) o1).printStackTrace();
        this.viewModel.loadMoreState.setValue(LoadState.RELOAD_COMPLETE);
        this.viewModel.loadMoreError.setValue(Boolean.valueOf(true));
    }
}
