package app.notification.list;

import app.notification.list2.LegacyLoadMoreErrorConsumer;
import app.notification.list2.LegacyLoadMoreSuccessConsumer;
import app.notification.list2.LegacyReloadErrorConsumer;
import app.notification.list2.LegacyReloadSuccessConsumer;
import app.notification.list2.NotificationLegacyViewModel;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.Utils;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

/**
 * Pull-to-refresh and load-more callbacks. Both go straight to the repository and report back
 * through the legacy consumers.
 */
public final class MailLoadingListener implements XRecyclerView.d {
    public final MailListFragment fragment;

    public MailLoadingListener(MailListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a() {
        NotificationLegacyViewModel viewModel = fragment.getMailViewModel();
        // Called before every request on the same container that each new subscription is added
        // to.
        viewModel.disposables.a();
        // Refresh always restarts from page "1". The page is stored as a string.
        viewModel.listData.setPage("1");
        k2.b.r.b disposable = viewModel.repository.loadNotifications(viewModel.listData)
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .c(new LegacyReloadSuccessConsumer<>(viewModel))
                .a(new LegacyReloadErrorConsumer(viewModel))
                .b();
        l2.r.b.d.a(disposable, "singleNotification.subsc…            }.subscribe()");
        // Keeping the subscription in the view model's container ties it to the view model rather
        // than to this listener.
        Utils.addToDisposables(disposable, viewModel.disposables);
    }

    @Override
    public void b() {
        Object[] args = new Object[0];
        q2.a.a.d.a("Load More",args);
        NotificationLegacyViewModel viewModel = this.fragment.getMailViewModel();
        viewModel.disposables.a();
        // Load more advances the page in listData in place. A later refresh resets it to "1".
        PageItemKt.pagePlusOne(viewModel.listData);
        k2.b.r.b disposable = viewModel.repository.loadNotifications(viewModel.listData)
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .c(new LegacyLoadMoreSuccessConsumer<>(viewModel))
                .a(new LegacyLoadMoreErrorConsumer(viewModel))
                .b();
        l2.r.b.d.a(disposable, "singleNotification.subsc…            }.subscribe()");
        Utils.addToDisposables(disposable, viewModel.disposables);
    }
}
