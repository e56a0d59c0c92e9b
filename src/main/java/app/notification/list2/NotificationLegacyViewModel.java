/*
 * Reuses the whole paging machinery of NotificationPagingViewModel and only swaps the endpoint, so
 * first page, refresh and load-more all fetch letters through the same listData.
 */
package app.notification.list2;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.Response;

import app.inquiry.online.LoadState;
import app.notification.remote.NotificationService;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationTime;

/** Screen state of the mail list of the notifications tab: the paged list on the letters only. */
public final class NotificationLegacyViewModel extends NotificationPagingViewModel {
    /**
     * Both fields are the very same LiveData objects as the base class's notifications and
     * loadMoreState, so observers of either name see the same updates.
     */
    public final MutableLiveData<ArrayList<NotificationTime>> notificationList = notifications;
    public final MutableLiveData<LoadState> listLoadState = loadMoreState;

    public NotificationLegacyViewModel(NotificationService repository) {
        super(repository);
    }

    @Override
    public Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> page(ListData listData) {
        return repository.getNotificationLetters(listData);
    }

    public final void fetchNotifications() {
        loadFirstPage();
    }
}
