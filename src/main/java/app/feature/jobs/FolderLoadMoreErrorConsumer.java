/*
 * Handles a failed load-more for FollowingCompaniesViewModel: it passes the paging data to
 * pageMinusOne, prints the error, and posts completion plus an error flag.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class FolderLoadMoreErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public FolderLoadMoreErrorConsumer(FollowingCompaniesViewModel followingCompaniesViewModel) {
        this.viewModel = followingCompaniesViewModel;
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        // This is the same folderData passed to every getFollowingCompanies call, and the same
        // call the errorBody branch of FollowingCompaniesLoadMoreConsumer makes.
        PageItemKt.pageMinusOne(this.viewModel.folderData);
        error.printStackTrace();
        // LOAD_MORE_COMPLETE is posted before loadMoreError, so observers see the load end and
        // then the flag.
        this.viewModel.loadMoreState.setValue(LoadState.LOAD_MORE_COMPLETE);
        this.viewModel.loadMoreError.setValue(Boolean.valueOf(true));
    }
}
