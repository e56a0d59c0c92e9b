package app.feature.jobs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Gives resultCode 201. JobCollectionConsumer follows with 202, 203 or 204, and
 * JobCollectionErrorConsumer with 204.
 */
public final class JobCollectionLoadingConsumer<T> implements Consumer<Disposable> {

    public final JobCollectionViewModel viewModel;

    public JobCollectionLoadingConsumer(JobCollectionViewModel jobCollectionViewModel) {
        this.viewModel = jobCollectionViewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.resultCode.setValue(Integer.valueOf(201));
    }
}
