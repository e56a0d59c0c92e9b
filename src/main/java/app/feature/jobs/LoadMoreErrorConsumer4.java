/*
 * Error handler for a load-more request: it calls PageItemKt.pageMinusOne on pageItem, as
 * LoadMoreConsumer does for an error body, then ends the load-more state and raises hasError,
 * leaving jobList unchanged.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class LoadMoreErrorConsumer4<T> implements io.reactivex.functions.Consumer {
    public final JobCollectionViewModel viewModel;

    public LoadMoreErrorConsumer4(JobCollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        PageItemKt.pageMinusOne(viewModel.pageItem);
        it.printStackTrace();
        viewModel.loadMoreState.setValue(LoadState.LOAD_MORE_COMPLETE);
        viewModel.hasError.setValue(Boolean.valueOf(true));
    }

}
