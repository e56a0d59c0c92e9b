/*
 * Error handler for the followed-companies view model: prints the stack trace, clears its loading
 * field and raises loadMoreError so observers see that the request failed.
 */
package app.feature.jobs;

public final class ErrorReloadConsumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public ErrorReloadConsumer(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        ((Throwable) o1).printStackTrace();
        FollowingCompaniesViewModel viewModel = this.viewModel;
        viewModel.loading = false;
        viewModel.loadMoreError.setValue(Boolean.valueOf(true));
    }
}
