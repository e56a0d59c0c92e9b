/*
 * Error handler for job-collection requests: prints the stack trace, clears the view model's plain
 * loading field and sets hasError to true for observers.
 */
package app.feature.jobs;

public final class ErrorFlagConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobCollectionViewModel viewModel;

    public ErrorFlagConsumer(JobCollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        ((Throwable) o1).printStackTrace();
        JobCollectionViewModel viewModel = this.viewModel;
        viewModel.loading = false;
        viewModel.hasError.setValue(Boolean.valueOf(true));
    }
}
