/*
 * Sets the plain loading flag on JobCollectionViewModel when a request subscribes.
 * JobCollectionFollowConsumer clears it once its response arrives.
 */
package app.feature.jobs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class JobCollectionFlagConsumer<T> implements Consumer<Disposable> {

    public final JobCollectionViewModel viewModel;

    public JobCollectionFlagConsumer(JobCollectionViewModel jobCollectionViewModel) {
        this.viewModel = jobCollectionViewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.loading = true;
    }
}
