/*
 * Subscribe hook that sets isLoadingPage true on JobListViewModel; the Disposable argument is not
 * read.
 */
package app.company.follow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class JobListRefreshStart<T> implements Consumer<Disposable> {
    public final JobListViewModel viewModel;

    public JobListRefreshStart(JobListViewModel jobListViewModel) {
        this.viewModel = jobListViewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        this.viewModel.isLoadingPage.setValue(Boolean.valueOf(true));
    }
}
