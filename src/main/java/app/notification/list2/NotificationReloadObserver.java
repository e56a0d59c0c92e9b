package app.notification.list2;

import java.util.ArrayList;
import java.util.Collection;

import k2.b.t.c_2;
import p2.x;

import app.util.Utils;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationTime;

/**
 * Handles a reload by replacing the whole list with the returned first page.
 */
public final class NotificationReloadObserver<T> implements c_2<x<CollectionTemplate<ArrayList<NotificationTime>>>> {
    public final NotificationViewModel viewModel;

    public NotificationReloadObserver(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void a(x<CollectionTemplate<ArrayList<NotificationTime>>> response) {
        // Set before response.b is checked, so the reload indicator ends even for a null result or
        // an expired login.
        this.viewModel.loadMoreState.b(LoadState.RELOAD_COMPLETE);
        CollectionTemplate collectionTemplate = (CollectionTemplate) response.b;
        if (collectionTemplate != null) {
            q2.a.a.d.a("isLogin " + String.valueOf(collectionTemplate.isLogin()), new Object[0]);
            q2.a.a.d.a("message " + collectionTemplate.getMsg(), new Object[0]);
            if (!collectionTemplate.isLogin()) {
                NotificationViewModel.setLoginExpired(this.viewModel);
                return;
            }else{
                this.viewModel.notificationList.a().clear();
                // An empty result just empties the list; there is no separate empty status as in
                // loadNotifications. A null getData() makes addAll throw.
                this.viewModel.notificationList.a().addAll((Collection) collectionTemplate.getData());
                Utils.refreshObserver(this.viewModel.notificationList);
            }
        }
    }
}
