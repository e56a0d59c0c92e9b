/*
 * Error handler for a job-match reload: calls pageMinusOne on the view model's searchData, prints
 * the stack trace and sets loadMoreState to RELOAD_COMPLETE.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class LoadErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobMatchViewModel viewModel;

    public LoadErrorConsumer(JobMatchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        Throwable throwable = (Throwable) o1;
        PageItemKt.pageMinusOne(this.viewModel.searchData);
        throwable.printStackTrace();
        this.viewModel.loadMoreState.setValue(LoadState.RELOAD_COMPLETE);
    }
}
