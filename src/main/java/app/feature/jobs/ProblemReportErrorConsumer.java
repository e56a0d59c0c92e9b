/*
 * Error handler for the problem-report request. It prints the stack trace and posts false to
 * resultEvent, so observers see a failure as they would an unsuccessful body.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;

public final class ProblemReportErrorConsumer<T> implements Consumer<Throwable> {

    public final OtherRepositoryViewModel viewModel;

    public ProblemReportErrorConsumer(OtherRepositoryViewModel otherRepositoryViewModel) {
        this.viewModel = otherRepositoryViewModel;
    }

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
        viewModel.resultEvent.setValue(Boolean.valueOf(false));
    }
}
