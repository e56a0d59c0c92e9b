/*
 * Error callback for a job list page load; the throwable is dropped, isLoadingPage goes false and
 * hasError goes true on JobListViewModel.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;

public final class JobListPageError<T> implements Consumer<Throwable> {
    public final JobListViewModel viewModel;

    public JobListPageError(JobListViewModel jobListViewModel) {
        this.viewModel = jobListViewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        this.viewModel.isLoadingPage.setValue(Boolean.valueOf(false));
        this.viewModel.hasError.setValue(Boolean.valueOf(true));
    }
}
