/*
 * Subscribe hook for a save request: it sets isRequesting true, which JobListSaveResult or
 * JobListSaveError clears; the Disposable is ignored.
 */
package app.company.follow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class JobListSaveStart<T> implements Consumer<Disposable> {
    public final JobListViewModel viewModel;

    public JobListSaveStart(JobListViewModel jobListViewModel) {
        this.viewModel = jobListViewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        this.viewModel.isRequesting.setValue(Boolean.valueOf(true));
    }
}
