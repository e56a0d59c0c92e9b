/*
 * Handles a failed JobCollectionViewModel request: it prints the Throwable's trace, clears the
 * plain loading field, and then sets hasError to true.
 */
package app.feature.jobs;

public final class ErrorRecoveryConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobCollectionViewModel viewModel;

    @Override
    public void accept(Object o1) {
        ((Throwable) o1).printStackTrace();
        JobCollectionViewModel jobCollectionViewModel = this.viewModel;
        jobCollectionViewModel.loading = false;
        jobCollectionViewModel.hasError.setValue(Boolean.TRUE);
    }

    public ErrorRecoveryConsumer(JobCollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
