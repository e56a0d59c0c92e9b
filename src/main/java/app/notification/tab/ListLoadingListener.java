package app.notification.tab;

import app.notification.list2.NotificationLoadMoreErrorObserver;
import app.notification.list2.NotificationLoadMoreObserver;
import app.notification.list2.NotificationReloadErrorObserver;
import app.notification.list2.NotificationReloadObserver;
import app.notification.list2.NotificationViewModel;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

/**
 * XRecyclerView callbacks. b loads the next page and a restarts from page one. Both share the view
 * model's listData and compositeDisposable.
 */
public final class ListLoadingListener implements XRecyclerView.LoadingListener {
    public final NotificationVisiteFragment fragment;

    public ListLoadingListener(NotificationVisiteFragment fragment) {
        this.fragment = fragment;
    }

    // Loads the next page of notifications
    @Override
    public void b() {
        Object[] arrayOfObject = new Object[0];
        q2.a.a.d("Load More", arrayOfObject);
        NotificationViewModel viewModel = fragment.getViewModel();
        // Runs before the new request is added to compositeDisposable at the end of this method.
        viewModel.compositeDisposable.a();
        // Advances the page on the shared listData in place, and the request below is built from
        // it. Repeated calls each advance it again.
        PageItemKt.pagePlusOne(viewModel.listData);

        k2.b.r.b disposable = viewModel.notificationRepository.fetchNotifications(viewModel.listData)
                .b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(new NotificationLoadMoreObserver<>(viewModel))
                .a(new NotificationLoadMoreErrorObserver(viewModel)).b();

        // Registers the request so the next call's compositeDisposable.a() covers it.
        i2.e.b.n.d.a(disposable, viewModel.compositeDisposable);
    }

    // Reloads the notifications from the first page
    @Override
    public void a() {
        NotificationViewModel viewModel = fragment.getViewModel();
        viewModel.compositeDisposable.a();
        // Page numbers are held as strings. Reset to "1" so the reload starts from the first page.
        viewModel.listData.setPage("1");
        k2.b.r.b disposable =
                viewModel.notificationRepository.fetchNotifications(viewModel.listData).b(k2.b.x.a.c).a(k2.b.q.a.a.a())
                        .c(new NotificationReloadObserver<>(viewModel)).a(new NotificationReloadErrorObserver(viewModel)).b();

        i2.e.b.n.d.a(disposable, viewModel.compositeDisposable);
    }
}
