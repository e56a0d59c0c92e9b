/*
 * Appends one more page of notification groups to the view model's notificationList, changing its
 * ArrayList in place and then handing the LiveData to Utils.refreshObserver. It first marks
 * loadMoreState LOAD_MORE_COMPLETE, even for a null body, and steps listData's page back when the
 * response has an error body. Login false goes to setLoginExpired, and a missing or empty page
 * sets END.
 */
package app.notification.list2;

import app.inquiry.online.LoadState;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationTime;

public final class NotificationLoadMoreObserver<T> implements Consumer<Response<CollectionTemplate<ArrayList<NotificationTime>>>> {
    public final NotificationViewModel viewModel;

    public NotificationLoadMoreObserver(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void accept(Response<CollectionTemplate<ArrayList<NotificationTime>>> response) {
        this.viewModel.loadMoreState.setValue(LoadState.LOAD_MORE_COMPLETE);
        if (response.errorBody() != null) {
            PageItemKt.pageMinusOne(this.viewModel.listData);
        }
        CollectionTemplate collectionTemplate = (CollectionTemplate) response.body();
        if (collectionTemplate != null) {
            Timber.d("alex " + String.valueOf(collectionTemplate.isLogin()), new Object[0]);
            Timber.d("alex " + collectionTemplate.getMsg(), new Object[0]);
            if (!collectionTemplate.isLogin()) {
                NotificationViewModel.setLoginExpired(this.viewModel);
                return;
            } else if (collectionTemplate.getData() == null || ((ArrayList) collectionTemplate.getData()).size() == 0) {
                this.viewModel.loadMoreState.setValue(LoadState.END);
                return;
            }else{
                // Merge the first new group into the last loaded one when both have the same title
                NotificationTime lastItem = (NotificationTime) CollectionsKt.lastOrNull((List) this.viewModel.notificationList.getValue());
                // An empty notificationList gives a null lastItem and skips the merge. Example: a
                // last loaded group titled T with 3 items and a new first group T with 2 become
                // one T with 5, and the new page loses its first entry.
                if (lastItem != null) {
                    // The page holds at least one group here, since the empty case returned above;
                    // Intrinsics.areEqual treats two null titles as equal.
                    if (Intrinsics.areEqual(((NotificationTime) ((ArrayList) collectionTemplate.getData()).get(0)).getTitle(), lastItem.getTitle())) {
                        lastItem.getItemList().addAll(((NotificationTime) ((ArrayList) collectionTemplate.getData()).get(0)).getItemList());
                        ((ArrayList) collectionTemplate.getData()).remove(((ArrayList) collectionTemplate.getData()).get(0));
                    }
                }
                // If the merge removed the page's only group, nothing is added, yet the LiveData
                // is still passed to refreshObserver.
                this.viewModel.notificationList.getValue().addAll((Collection) collectionTemplate.getData());
                Utils.refreshObserver(this.viewModel.notificationList);
            }
        }
    }
}
