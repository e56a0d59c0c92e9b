/*
 * On a failed load-more request, prints the trace, applies PageItemKt.pageMinusOne to the shared
 * jobParams and posts LOAD_MORE_COMPLETE to stateLiveData.
 */
package app.feature.jobs;

import app.job.search.ListState;
import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class LoadMoreErrorConsumer<T> implements Consumer<Throwable> {

    public final JobSearchViewModel viewModel;

    public LoadMoreErrorConsumer(JobSearchViewModel jobSearchViewModel) {
        this.viewModel = jobSearchViewModel;
    }

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
        // This runs before the state change, so an observer reacting to LOAD_MORE_COMPLETE already
        // sees the stepped-back jobParams.
        PageItemKt.pageMinusOne(viewModel.jobParams);
        viewModel.stateLiveData.setValue(ListState.LOAD_MORE_COMPLETE);
    }
}
