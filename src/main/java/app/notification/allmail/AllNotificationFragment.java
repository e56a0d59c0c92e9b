package app.notification.allmail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ids.ViewIds;
import app.notification.host.ChildVisibilityListener;
import app.notification.host.LoadState;
import notification.list.NotificationRows;
import notification.list.Reloadable;
import app.ui.permission.DialogHelper;
import app.viewmodel.factory.CandidateViewModelFactory;
import app.notification.list2.LoadMoreErrorConsumer;
import app.notification.list2.LoadMoreSuccessConsumer;
import app.notification.list2.NotificationPagingViewModel;
import app.notification.list2.ReloadErrorConsumer;
import app.notification.list2.ReloadSuccessConsumer;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.NotificationItem;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

/**
 * Paged list of all notifications, with shimmer, empty, login and network screens switched by
 * LoadingStateObserver.
 */
public final class AllNotificationFragment extends Fragment implements Reloadable, ChildVisibilityListener {
    public NotificationAdapter adapter;
    /**
     * View lookups keyed by id. This is cleared in E so that lookups after a new root is inflated
     * don't return views from the old one.
     */
    public HashMap cachedViews;
    public h2.b.k.g subscription;
    /**
     * The view model is built by ViewModelInitializer on the first getViewModel() call.
     */
    public final l2.d viewModel = h2.s.a.a_2.a(l2.e.NONE, new ViewModelInitializer());
    /**
     * This is the last state seen by LoadingStateObserver, which onVisibilityChanged reads.
     */
    public LoadState loadingState = LoadState.NONE;
    public final View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            // The reload action is sent before the system Wi-Fi settings screen is opened.
            intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
            Context context = AllNotificationFragment.this.o();
            // A detached fragment has no context, so this throws instead of sending.
            if (context == null) {
                l2.r.b.d.a();
                throw null;
            }
            h2.q.a.a.a(context).a(intent);
            AllNotificationFragment.this.a(new Intent("android.settings.WIFI_SETTINGS"));
        }
    };
    public final View.OnClickListener findJobListener = new View.OnClickListener() {
        @Override
        public void onClick(View it) {
            DialogHelper.goToFindJob(AllNotificationFragment.this);
        }
    };
    public final View.OnClickListener loginListener = new View.OnClickListener() {
        @Override
        public void onClick(View it) {
            DialogHelper.intentToLoginActivity(AllNotificationFragment.this);
        }
    };
    public final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View it) {
            AllNotificationFragment.this.reload();
        }
    };

    // Creates the view model lazily on first access
    private final class ViewModelInitializer extends l2.r.b.e implements l2.r.a.a<NotificationPagingViewModel> {
        @Override
        public NotificationPagingViewModel a() {
            AllNotificationFragment fragment = AllNotificationFragment.this;
            CandidateViewModelFactory instance = CandidateViewModelFactory.INSTANCE;
            return (NotificationPagingViewModel) g2.a.a.a.a.a(fragment, CandidateViewModelFactory.factory)
                    .a(NotificationPagingViewModel.class);
        }

        ViewModelInitializer() {
            super(0);
        }
    }

    @Override
    public void E() {
        Object[] args = new Object[0];
        q2.a.a.d.a("onDestroyView", args);
        E = true;
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            l2.r.b.d.a("inflater");
            throw null;
        }
        Object[] args = new Object[0];
        q2.a.a.d.a("onCreateView", args);
        return inflater.inflate(R.layout.notification_tabfragment_all_fragment, container, false);
    }

    @Override
    public void reload() {
        Object[] args = new Object[0];
        q2.a.a.d.a("allFragment reload", args);
        this.getViewModel().loadFirstPage();
        ((XRecyclerView) this.getCachedView(ViewIds.allRecyclerView)).y();
    }

    // Looks up a view in the root view once and caches it
    public View getCachedView(int id) {
        // The root view isn't read until a view is first needed. Before the view exists this
        // returns null and caches nothing, and callers cast and use the result without a null
        // check.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.G;
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void onVisibilityChanged(boolean hidden) {
        Object[] args = new Object[0];
        q2.a.a.d.a("allFragment host hidden", args);
        // It only refetches when the tab becomes visible and the last load ended with no data.
        // Other states are left as they are.
        if (this.loadingState == LoadState.LOADING_FINISH_EMPTY_DATA && !hidden) {
            this.getViewModel().loadFirstPage();
            ((XRecyclerView) this.getCachedView(ViewIds.allRecyclerView)).y();
        }

    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (view == null) {
            l2.r.b.d.a("view");
            throw null;
        }
        // The view model must already hold a list here, and a null list throws. The rows wrap this
        // same list object, so later updates only need an adapter refresh.
        Object notifications = this.getViewModel().notifications.a();
        if (notifications == null) {
            l2.r.b.d.a();
            throw null;
        }

        ArrayList it = (ArrayList) notifications;
        l2.r.b.d.a(it, "it");
        NotificationRows rows = new NotificationRows(it);
        NotificationAdapter notificationAdapter = new NotificationAdapter(rows);
        notificationAdapter.clickListener = new NotificationAdapter.OnNotificationClickListener() {
            @Override
            public void onMailClick(NotificationItem notificationItem) {
                if (notificationItem == null) {
                    l2.r.b.d.a("notificationItem");
                    throw null;
                }
                Object[] args = new Object[0];
                q2.a.a.d.a("hello click", args);
                // The item is marked read and the adapter refreshed before leaving, so the row
                // shows as read on return.
                notificationItem.setRead(true);
                AllNotificationFragment.getAdapter(AllNotificationFragment.this).a.a();
                Intent intent = new Intent(AllNotificationFragment.this.k(), MailContentActivity.class);
                MailContentActivity.getMAIL_ID();
                intent.putExtra("MAIL_ID", notificationItem.getId());
                DialogHelper.intentToActivity(AllNotificationFragment.this, intent);
            }

            @Override
            public void onCompanyClick(NotificationItem item) {
                if (item == null) {
                    l2.r.b.d.a("notificationItem");
                    throw null;
                }
                item.setRead(true);
                AllNotificationFragment.getAdapter(AllNotificationFragment.this).a.a();
                Intent intent = new Intent(AllNotificationFragment.this.k(), CompanyInfoActivity.class);
                intent.putExtra("companyId", item.getId());
                DialogHelper.intentToActivity(AllNotificationFragment.this, intent);
            }
        };
        this.adapter = notificationAdapter;
        this.subscription = DialogHelper.getNetworkErrorDialogFromFragment(this);
        XRecyclerView recyclerView = (XRecyclerView) this.getCachedView(ViewIds.allRecyclerView);
        l2.r.b.d.a(recyclerView, "allRecyclerView");
        NotificationAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            l2.r.b.d.c("listAdapter");
            throw null;
        }

        recyclerView.setAdapter(currentAdapter);
        recyclerView = (XRecyclerView) this.getCachedView(ViewIds.allRecyclerView);
        l2.r.b.d.a(recyclerView, "allRecyclerView");
        Context context = this.o();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((XRecyclerView) this.getCachedView(ViewIds.allRecyclerView)).setLoadingListener(new XRecyclerView.d() {
            // Pull-to-refresh sets the page back to "1" and sends the result to the reload
            // consumers. The subscription is added to the view model's disposables.
            @Override
            public void a() {
                NotificationPagingViewModel pagingViewModel = AllNotificationFragment.this.getViewModel();
                pagingViewModel.disposables.a();
                String message = "size " + pagingViewModel.disposables.b();
                Object[] args = new Object[0];
                q2.a.a.d.a(message, args);
                pagingViewModel.listData.setPage("1");
                k2.b.r.b disposable = pagingViewModel.repository.getNotifications(pagingViewModel.listData)
                        .b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(new ReloadSuccessConsumer<>(pagingViewModel))
                        .a(new ReloadErrorConsumer(pagingViewModel)).b();
                l2.r.b.d.a(disposable, "singleNotification.subsc\u2026            }.subscribe()");
                i2.e.b.n.d.a(disposable, pagingViewModel.disposables);
            }

            // Load-more bumps the page with pagePlusOne and sends the result to the load-more
            // consumers, which keep the page already shown.
            @Override
            public void b() {
                Object[] args = new Object[0];
                q2.a.a.d.a("Load More", args);
                NotificationPagingViewModel pagingViewModel = AllNotificationFragment.this.getViewModel();
                pagingViewModel.disposables.a();
                PageItemKt.pagePlusOne(pagingViewModel.listData);
                k2.b.r.b disposable = pagingViewModel.repository.getNotifications(pagingViewModel.listData)
                        .b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(new LoadMoreSuccessConsumer<>(pagingViewModel))
                        .a(new LoadMoreErrorConsumer(pagingViewModel)).b();
                l2.r.b.d.a(disposable, "singleNotification.subsc\u2026            }.subscribe()");
                i2.e.b.n.d.a(disposable, pagingViewModel.disposables);
            }
        });
        ((XRecyclerView) this.getCachedView(ViewIds.allRecyclerView)).setLimitNumberToCallLoadMore(20);
        // This listener only lasts until a no-data state arrives, because LoadingStateObserver
        // replaces it for each of those states.
        Button button = (Button) this.getCachedView(ViewIds.noDataLayout).findViewById(R.id.btn);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intent intent = new Intent();
                    intent.setAction("intentJob");
                    Context context = AllNotificationFragment.this.o();
                    if (context == null) {
                        l2.r.b.d.a();
                        throw null;
                    }
                    h2.q.a.a.a(context).a(intent);
                }
            });
        }

        // The observers call getAdapter and getCachedView, so they are registered only after the
        // adapter and the list are set up.
        this.getViewModel().loadingState.a(this.x(), new LoadingStateObserver(this));
        this.getViewModel().loadMoreState.a(this.x(), new RefreshStateObserver(this));
        this.getViewModel().notifications.a(this.x(), new ListDataObserver(this));
        this.getViewModel().refreshSignal.a(this.x(), new RefreshSignalObserver(this));
        this.getViewModel().loadFirstPage();
    }

    /**
     * This throws if called before the view has been created, because the adapter is only assigned
     * then.
     */
    public static final NotificationAdapter getAdapter(AllNotificationFragment fragment) {
        NotificationAdapter notificationAdapter = fragment.adapter;
        if (notificationAdapter == null) {
            l2.r.b.d.c("listAdapter");
            throw null;
        }
        return notificationAdapter;
    }

    public final NotificationPagingViewModel getViewModel() {
        return (NotificationPagingViewModel) this.viewModel.getValue();
    }
}
