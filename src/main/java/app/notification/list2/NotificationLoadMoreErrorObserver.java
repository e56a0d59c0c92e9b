package app.notification.list2;

import k2.b.t.c_2;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class NotificationLoadMoreErrorObserver<T> implements c_2<Throwable> {
    public final NotificationViewModel viewModel;

    public NotificationLoadMoreErrorObserver(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void a(Throwable throwable) {
        q2.a.a.d.a("date out exp", new Object[0]);
        // Undoes the page step so a retry requests the same page. The list itself is left as it
        // was.
        PageItemKt.pageMinusOne(this.viewModel.listData);
        this.viewModel.loadMoreState.b(LoadState.LOAD_MORE_COMPLETE);
        NotificationViewModel.pulseLoading(this.viewModel);
        throwable.printStackTrace();
    }
}
