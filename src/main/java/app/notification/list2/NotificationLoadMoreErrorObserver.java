/*
 * Handles a failed notification load-more request. It logs, then steps listData's page back with
 * pageMinusOne so the failed page can be asked for again. It then marks loadMoreState
 * LOAD_MORE_COMPLETE, pulses isLoading and prints the stack trace, leaving notificationList
 * unchanged.
 */
package app.notification.list2;

import app.inquiry.online.LoadState;
import timber.log.Timber;

import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class NotificationLoadMoreErrorObserver<T> implements Consumer<Throwable> {
    public final NotificationViewModel viewModel;

    public NotificationLoadMoreErrorObserver(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void accept(Throwable throwable) {
        Timber.d("date out exp", new Object[0]);
        PageItemKt.pageMinusOne(this.viewModel.listData);
        this.viewModel.loadMoreState.setValue(LoadState.LOAD_MORE_COMPLETE);
        NotificationViewModel.pulseLoading(this.viewModel);
        throwable.printStackTrace();
    }
}
