/*
 * Handles a successful pull-to-refresh for NotificationPagingViewModel by replacing the contents
 * of the shared notifications list in place.
 */
package app.notification.list2;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

import app.base.state.LoadingStatus;
import app.inquiry.online.LoadState;
import app.util.Utils;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationTime;

/** A pull-to-refresh page replaces the whole list. */
public class ReloadSuccessConsumer<T> implements Consumer<Response<CollectionTemplate<ArrayList<NotificationTime>>>> {
    public final NotificationPagingViewModel viewModel;

    public ReloadSuccessConsumer(NotificationPagingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Response<CollectionTemplate<ArrayList<NotificationTime>>> response) {
        // Set first, so the refresh indicator stops even when the body is missing.
        viewModel.loadMoreState.setValue(LoadState.RELOAD_COMPLETE);
        CollectionTemplate<ArrayList<NotificationTime>> body = response.body();
        if (body == null) {
            return;
        }
        // An expired login goes to loadingState, and the shown list is left untouched.
        if (!body.isLogin()) {
            viewModel.loadingState.setValue(LoadingStatus.LOADING_FINISH_LOGIN_FALSE);
            return;
        }
        // Unlike the first-page load, an empty or null page here leaves the list empty and does
        // not change loadingState to EMPTY_DATA.
        viewModel.notifications.getValue().clear();
        if (body.getData() != null) {
            viewModel.notifications.getValue().addAll(body.getData());
        }
        Utils.refreshObserver(viewModel.notifications);
    }
}
