package app.notification.list2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import k2.b.t.c_2;
import l2.r.b.d;
import p2.x;

import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationTime;

/**
 * Handles a load-more page by appending its groups to notificationList. Matching groups at the
 * page boundary are merged.
 */
public final class NotificationLoadMoreObserver<T> implements c_2<x<CollectionTemplate<ArrayList<NotificationTime>>>> {
    public final NotificationViewModel viewModel;

    public NotificationLoadMoreObserver(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void a(x<CollectionTemplate<ArrayList<NotificationTime>>> response) {
        this.viewModel.loadMoreState.b(LoadState.LOAD_MORE_COMPLETE);
        // When response.c is non-null the page number is stepped back by one, so the next
        // load-more asks for the same page.
        if (response.c != null) {
            PageItemKt.pageMinusOne(this.viewModel.listData);
        }
        CollectionTemplate collectionTemplate = (CollectionTemplate) response.b;
        if (collectionTemplate != null) {
            q2.a.a.d.a("alex " + String.valueOf(collectionTemplate.isLogin()), new Object[0]);
            q2.a.a.d.a("alex " + collectionTemplate.getMsg(), new Object[0]);
            if (!collectionTemplate.isLogin()) {
                NotificationViewModel.setLoginExpired(this.viewModel);
                return;
            } else if (((ArrayList) collectionTemplate.getData()).size() == 0) {
                this.viewModel.loadMoreState.b(LoadState.END);
                return;
            }else{
                // Merge the first new group into the last loaded one when both have the same title
                NotificationTime lastItem = (NotificationTime) l2.p.b.d((List) this.viewModel.notificationList.a());
                if (lastItem != null) {
                    // Example: the last group shown is titled "Today" and the new page starts with
                    // "Today". Its items join the existing group and it is dropped from the page,
                    // so the title appears once.
                    if (d.a((Object)((NotificationTime) ((ArrayList) collectionTemplate.getData()).get(0)).getTitle(), (Object)lastItem.getTitle())) {
                        lastItem.getItemList().addAll(((NotificationTime) ((ArrayList) collectionTemplate.getData()).get(0)).getItemList());
                        ((ArrayList) collectionTemplate.getData()).remove(((ArrayList) collectionTemplate.getData()).get(0));
                    }
                }
                this.viewModel.notificationList.a().addAll((Collection) collectionTemplate.getData());
                Utils.refreshObserver(this.viewModel.notificationList);
            }
        }
    }
}
