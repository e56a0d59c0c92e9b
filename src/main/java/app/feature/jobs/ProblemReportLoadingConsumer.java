/*
 * Subscribe-time part of the problem-report flow. Here status becomes true, and the outcome
 * arrives separately on resultEvent from ProblemReportConsumer or ProblemReportErrorConsumer.
 */
package app.feature.jobs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Raises OtherRepositoryViewModel.status when the problem-report request hands over its
 * Disposable.
 */
public final class ProblemReportLoadingConsumer<T> implements Consumer<Disposable> {

    public final OtherRepositoryViewModel viewModel;

    public ProblemReportLoadingConsumer(OtherRepositoryViewModel otherRepositoryViewModel) {
        this.viewModel = otherRepositoryViewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.status.setValue(Boolean.valueOf(true));
    }
}
