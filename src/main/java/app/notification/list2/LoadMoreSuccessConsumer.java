/*
 * Handles a successful load-more response for NotificationPagingViewModel by appending the page to
 * the view model's shared notifications list. A login-expired body is reported through
 * loadingState instead, and a missing body leaves the list as it is.
 */
package app.notification.list2;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import retrofit2.Response;

import app.base.state.LoadingStatus;
import app.inquiry.online.LoadState;
import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationTime;

/**
 * A load-more page is appended; its first group joins the last shown one when both have the same
 * title. An empty page ends the list.
 */
public class LoadMoreSuccessConsumer<T> implements Consumer<Response<CollectionTemplate<ArrayList<NotificationTime>>>> {
    public final NotificationPagingViewModel viewModel;

    public LoadMoreSuccessConsumer(NotificationPagingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Response<CollectionTemplate<ArrayList<NotificationTime>>> response) {
        // Set first, so the load-more indicator stops on every path below, including each early
        // return.
        viewModel.loadMoreState.setValue(LoadState.LOAD_MORE_COMPLETE);
        if (response.errorBody() != null) {
            // An error response steps the page back for a retry; Retrofit gives such a response a
            // null body, so the method then returns at the check below.
            PageItemKt.pageMinusOne(viewModel.listData);
        }
        CollectionTemplate<ArrayList<NotificationTime>> body = response.body();
        if (body == null) {
            return;
        }
        if (!body.isLogin()) {
            viewModel.loadingState.setValue(LoadingStatus.LOADING_FINISH_LOGIN_FALSE);
            return;
        }
        ArrayList<NotificationTime> page = body.getData();
        if (page == null || page.isEmpty()) {
            viewModel.loadMoreState.setValue(LoadState.END);
            return;
        }
        // Example: the list ends with a group titled "Today" holding 8 items and the page starts
        // with "Today" holding 2; the 2 join that group (now 10) and the page's copy is dropped,
        // so one heading is shown.
        NotificationTime last = CollectionsKt.lastOrNull(viewModel.notifications.getValue());
        if (last != null && last.getTitle().equals(page.get(0).getTitle())) {
            last.getItemList().addAll(page.get(0).getItemList());
            page.remove(0);
        }
        // The held ArrayList is changed in place, which alone notifies no LiveData observer, hence
        // the refreshObserver call.
        viewModel.notifications.getValue().addAll(page);
        Utils.refreshObserver(viewModel.notifications);
    }
}
