/*
 * Load-more counterpart of LoadErrorConsumer: it also calls pageMinusOne on searchData and prints
 * the trace, but ends with LOAD_MORE_COMPLETE rather than RELOAD_COMPLETE.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class LoadMoreErrorConsumer3<T> implements io.reactivex.functions.Consumer {
    public final JobMatchViewModel viewModel;

    public LoadMoreErrorConsumer3(JobMatchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        Throwable throwable = (Throwable) o1;
        PageItemKt.pageMinusOne(this.viewModel.searchData);
        throwable.printStackTrace();
        this.viewModel.loadMoreState.setValue(LoadState.LOAD_MORE_COMPLETE);
    }
}
