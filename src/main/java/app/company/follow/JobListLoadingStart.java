/*
 * Subscribe hook for a job list load; it ignores the Disposable and sets isLoadingPage true until
 * a result or error consumer clears it.
 */
package app.company.follow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class JobListLoadingStart<T> implements Consumer<Disposable> {
    public final JobListViewModel viewModel;

    public JobListLoadingStart(JobListViewModel jobListViewModel) {
        this.viewModel = jobListViewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        this.viewModel.isLoadingPage.setValue(Boolean.valueOf(true));
    }
}
