package app.notification.list2;

import h2.o.o;
import h2.o.u;

import java.util.ArrayList;
import java.util.Collection;

import k2.b.t.c_2;
import l2.r.b.d;
import p2.x;

import app.base.state.LoadingStatus;
import app.notification.remote.NotificationService;
import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationTime;

/**
 * Screen state for the grouped notification list. Paging goes through the shared listData, which
 * this class and the load-more and error observers all change.
 */
public final class NotificationViewModel extends u {

    public final NotificationService notificationRepository;
    public k2.b.r.a compositeDisposable = new k2.b.r.a();

    public o<LoadingStatus> loadState;

    public final o<LoadState> loadMoreState;

    public o<Boolean> isLoading;

    public o<ArrayList<NotificationTime>> notificationList;

    /**
     * Shared paging request. loadNotifications resets the page to "1", and the load-more observers
     * step it back with pageMinusOne after a failed page.
     */
    public ListData listData = new ListData(null, null, null, null, null, null,"10",63,null);

    /**
     * Every success handler calls this when the response says the user is not logged in, then
     * returns without touching notificationList.
     */
    public static final void setLoginExpired(NotificationViewModel viewModel) {
        viewModel.loadState.b(LoadingStatus.LOADING_FINISH_LOGIN_FALSE);
    }

    // Emits true then false so observers get a one-shot signal
    public static final void pulseLoading(NotificationViewModel viewModel) {
        viewModel.isLoading.b(Boolean.valueOf(true));
        viewModel.isLoading.b(Boolean.valueOf(false));
    }

    /**
     * First-page load. LOADING is set on subscribe; then exactly one of HAS_DATA, EMPTY_DATA, the
     * login-false status or NETWORK_TIMEOUT follows.
     */
    public final void loadNotifications() {
        listData.setPage("1");
        final k2.b.r.b disposable = this.notificationRepository.getVisitNotifications(this.listData)
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .b(new c_2<k2.b.r.b>() {
                    @Override
                    public void a(k2.b.r.b subscription) {
                        NotificationViewModel.this.loadState.b(LoadingStatus.LOADING);
                    }
                })
                .c(new c_2<x<CollectionTemplate<ArrayList<NotificationTime>>>>() {
                    @Override
                    public void a(x<CollectionTemplate<ArrayList<NotificationTime>>> response) {
                        CollectionTemplate collectionTemplate = response.b;
                        // A null response.b sets no final status, so loadState stays at LOADING.
                        if (collectionTemplate != null) {
                            if (!collectionTemplate.isLogin()) {
                                NotificationViewModel.setLoginExpired(NotificationViewModel.this);
                                return;
                            } else if (collectionTemplate.getData() == null || ((Collection)collectionTemplate.getData()).isEmpty()){
                                NotificationViewModel.this.loadState.b(LoadingStatus.LOADING_FINISH_EMPTY_DATA);
                            } else {
                                NotificationViewModel.this.loadState.b(LoadingStatus.LOADING_FINISH_HAS_DATA);
                                q2.a.a.d.a("alex " + collectionTemplate.isLogin(), new Object[0]);
                                q2.a.a.d.a("alex " + collectionTemplate.getMsg(), new Object[0]);
                                // The list is cleared and refilled in place, so the same instance
                                // is kept; Utils.refreshObserver is called afterwards.
                                NotificationViewModel.this.notificationList.a().clear();
                                NotificationViewModel.this.notificationList.a().addAll((Collection)collectionTemplate.getData());
                                Utils.refreshObserver(NotificationViewModel.this.notificationList);
                            }
                        }
                    }
                })
                .a(new c_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        q2.a.a.d.a("date out exp", new Object[0]);
                        // Every error maps to NETWORK_TIMEOUT, not only timeouts.
                        NotificationViewModel.this.loadState.b(LoadingStatus.LOADING_FINISH_NETWORK_TIMEOUT);
                        throwable.printStackTrace();
                    }
                })
                .b();
        d.a(disposable, "singleNotification.subsc…            }.subscribe()");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    public NotificationViewModel(NotificationService notificationRepository) {
        super();
        if (notificationRepository == null) {
            d.a("notificationRepository");
            throw null;
        }
        this.notificationRepository = notificationRepository;
        // Starting values are HAS_DATA, NONE, false and an empty list. The handlers mutate
        // notificationList's value directly, so it must never be left without a list.
        this.loadState = new o();
        this.loadState.b(LoadingStatus.LOADING_FINISH_HAS_DATA);
        this.loadMoreState = new o();

        this.isLoading = new o();
        this.isLoading.b(Boolean.valueOf(false));
        this.notificationList = new o();
        this.notificationList.b(new ArrayList());

        this.loadMoreState.b(LoadState.NONE);
    }
}
