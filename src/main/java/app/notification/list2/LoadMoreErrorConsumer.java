package app.notification.list2;

import io.reactivex.functions.Consumer;

import app.inquiry.online.LoadState;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

/** A failed load-more steps the page back, so a retry asks for the same page. */
public class LoadMoreErrorConsumer implements Consumer<Throwable> {
    public final NotificationPagingViewModel viewModel;

    public LoadMoreErrorConsumer(NotificationPagingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        PageItemKt.pageMinusOne(viewModel.listData);
        viewModel.loadMoreState.setValue(LoadState.LOAD_MORE_COMPLETE);
        NotificationPagingViewModel.pulseRefreshSignal(viewModel);
    }
}
