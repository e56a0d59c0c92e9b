/*
 * Sets the job-collection view model's plain loading field to true for any item, without touching
 * LiveData, so no observer is notified.
 */
package app.feature.jobs;

public final class HasFlagTrueConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobCollectionViewModel viewModel;

    public HasFlagTrueConsumer(JobCollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        this.viewModel.loading = true;
    }
}
