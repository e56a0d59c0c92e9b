/*
 * On a failed job-collection request, prints the stack trace and sets resultCode to 204, the same
 * code JobCollectionConsumer posts for a server message.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;

public final class JobCollectionErrorConsumer<T> implements Consumer<Throwable> {

    public final JobCollectionViewModel viewModel;

    public JobCollectionErrorConsumer(JobCollectionViewModel jobCollectionViewModel) {
        this.viewModel = jobCollectionViewModel;
    }

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
        viewModel.resultCode.setValue(Integer.valueOf(204));
    }
}
