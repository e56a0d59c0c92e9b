/*
 * Error callback for an unsave request; it prints the stack trace, sets isRequesting false and
 * raises hasError on JobListViewModel.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;

public final class JobListUnsaveError<T> implements Consumer<Throwable> {
    public final JobListViewModel viewModel;

    public JobListUnsaveError(JobListViewModel jobListViewModel) {
        this.viewModel = jobListViewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        this.viewModel.isRequesting.setValue(Boolean.valueOf(false));
        this.viewModel.hasError.setValue(Boolean.valueOf(true));
    }
}
