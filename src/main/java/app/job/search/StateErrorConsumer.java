/*
 * Error handler for a job search. It prints the stack trace and sets searchStatus to 204, the same
 * code SearchResultConsumer uses when a response carries a message.
 */
package app.job.search;

import io.reactivex.functions.Consumer;

public final class StateErrorConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;

    public StateErrorConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object v) {
        Throwable it = (Throwable) v;
        it.printStackTrace();
        this.viewModel.searchStatus.setValue(Integer.valueOf(204));
    }
}
