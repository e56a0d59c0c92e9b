/*
 * Handles a failed load-more in JobApplyViewModel: it sends listData through pageMinusOne, posts
 * LOAD_MORE_COMPLETE, raises the error flag through flashErrorFlag and prints the stack trace.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class LoadMoreErrorConsumer2<T> implements io.reactivex.functions.Consumer {
    public final JobApplyViewModel viewModel;

    public LoadMoreErrorConsumer2(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        PageItemKt.pageMinusOne(this.viewModel.listData);
        this.viewModel.loadState.setValue(LoadState.LOAD_MORE_COMPLETE);
        JobApplyViewModel.flashErrorFlag(this.viewModel);
        error.printStackTrace();
    }
}
