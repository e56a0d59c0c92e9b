/*
 * Replaces the contents of the view model's notificationList with a freshly loaded page, changing
 * the held ArrayList in place and then handing the LiveData to Utils.refreshObserver.
 * loadMoreState becomes RELOAD_COMPLETE before anything else, even for a null body, which
 * otherwise changes nothing. Login false goes to setLoginExpired and keeps the old rows.
 */
package app.notification.list2;

import app.inquiry.online.LoadState;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

import app.util.Utils;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationTime;

public final class NotificationReloadObserver<T> implements Consumer<Response<CollectionTemplate<ArrayList<NotificationTime>>>> {
    public final NotificationViewModel viewModel;

    public NotificationReloadObserver(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void accept(Response<CollectionTemplate<ArrayList<NotificationTime>>> response) {
        this.viewModel.loadMoreState.setValue(LoadState.RELOAD_COMPLETE);
        CollectionTemplate collectionTemplate = (CollectionTemplate) response.body();
        if (collectionTemplate != null) {
            Timber.d("isLogin " + String.valueOf(collectionTemplate.isLogin()), new Object[0]);
            Timber.d("message " + collectionTemplate.getMsg(), new Object[0]);
            if (!collectionTemplate.isLogin()) {
                NotificationViewModel.setLoginExpired(this.viewModel);
                return;
            }else{
                // loadState is not touched here, unlike in loadNotifications, so it keeps its last
                // value after a reload.
                this.viewModel.notificationList.getValue().clear();
                // An empty result just empties the list; there is no separate empty status as in
                // loadNotifications. A null getData() leaves the list empty.
                if (collectionTemplate.getData() != null) {
                    this.viewModel.notificationList.getValue().addAll((Collection) collectionTemplate.getData());
                }
                Utils.refreshObserver(this.viewModel.notificationList);
            }
        }
    }
}
