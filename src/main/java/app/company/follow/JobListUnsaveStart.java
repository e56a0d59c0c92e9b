/*
 * Subscribe hook that marks an unsave request as running by setting isRequesting true; the
 * Disposable it gets is ignored.
 */
package app.company.follow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class JobListUnsaveStart<T> implements Consumer<Disposable> {
    public final JobListViewModel viewModel;

    public JobListUnsaveStart(JobListViewModel jobListViewModel) {
        this.viewModel = jobListViewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        this.viewModel.isRequesting.setValue(Boolean.valueOf(true));
    }
}
