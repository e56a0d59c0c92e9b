/*
 * Shows the combined notification list in an XRecyclerView, driven by a
 * NotificationPagingViewModel scoped to this fragment. onViewCreated wraps the view model's
 * current list in NotificationRows and an adapter, then wires pull-to-refresh and load-more to the
 * repository. It then binds four observers to the view lifecycle before asking for page one. Views
 * are fetched through getCachedView, whose cache onDestroyView empties. loadingState is written by
 * LoadingStateObserver and read by onVisibilityChanged, which refetches an empty list when the
 * host shows this tab again; reload, from Reloadable, refetches page one on demand.
 */
package app.notification.allmail;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ids.ViewIds;
import app.util.Utils;
import app.notification.host.ChildVisibilityListener;
import app.base.state.LoadingStatus;
import notification.list.NotificationRows;
import notification.list.Reloadable;
import app.ui.permission.DialogHelper;
import app.viewmodel.factory.CandidateViewModelFactory.Companion;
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

public final class AllNotificationFragment extends Fragment implements Reloadable, ChildVisibilityListener {
    /**
     * Set in onViewCreated; getAdapter throws if it is read before then.
     */
    public NotificationAdapter adapter;
    /**
     * Maps a view id to the view found under the current root; emptied in onDestroyView so a
     * recreated view never receives views from the old one.
     */
    public HashMap cachedViews;
    public AlertDialog subscription;
    /**
     * Built on the first getViewModel call by ViewModelInitializer; NONE mode does no locking, so
     * the first access must come from a single thread such as the main thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
    /**
     * Last status seen by LoadingStateObserver; stays NONE until the view model first reports one.
     */
    public LoadingStatus loadingState = LoadingStatus.NONE;
    /**
     * Action for the offline empty state: it broadcasts a local reload action to listeners
     * elsewhere in the app, then opens the system Wi-Fi settings.
     */
    public final View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
            Context context = AllNotificationFragment.this.getContext();
            // getContext returns null once the fragment is detached; this throws instead of
            // sending the broadcast.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            AllNotificationFragment.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    };
    /**
     * findJobListener, loginListener and retryListener are put on the empty-state button by
     * LoadingStateObserver, depending on which empty state it shows.
     */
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
    private final class ViewModelInitializer extends Lambda<NotificationPagingViewModel> implements Function0<NotificationPagingViewModel> {
        @Override
        public NotificationPagingViewModel invoke() {
            AllNotificationFragment fragment = AllNotificationFragment.this;
            Companion instance = Companion.INSTANCE;
            // Scoping the provider to this fragment returns the same view model across view
            // recreation, so its list and paging data outlive onDestroyView.
            return (NotificationPagingViewModel) new ViewModelProvider(fragment, Companion.factory)
                    .get(NotificationPagingViewModel.class);
        }

        ViewModelInitializer() {
            super(0);
        }
    }

    @Override
    public void onDestroyView() {
        Object[] args = new Object[0];
        Timber.d("onDestroyView", args);
        super.onDestroyView();
        // The map is cleared rather than dropped; later lookups miss and search the new root
        // instead.
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        Object[] args = new Object[0];
        Timber.d("onCreateView", args);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.notification_tabfragment_all_fragment, container, false);
    }

    @Override
    public void reload() {
        Object[] args = new Object[0];
        Timber.d("allFragment reload", args);
        // refreshComplete follows this call at once, so the pull indicator stops whatever the
        // request's outcome turns out to be.
        this.getViewModel().loadFirstPage();
        ((XRecyclerView) this.getCachedView(ViewIds.allRecyclerView)).refreshComplete();
    }

    // Looks up a view in the root view once and caches it
    public View getCachedView(int id) {
        // The map is created on first use, so lookups work even before any view has been cached.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // Keys are boxed view ids. A null result from findViewById is stored as well, but it reads
        // as a miss, so the id is searched again next time.
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            // Before onCreateView returns or after onDestroyView there is no root; null comes back
            // and nothing is cached. Callers here dereference the result, so they must run while
            // the view exists.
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
        Timber.d("allFragment host hidden", args);
        // Refetches only when the last load ended with no data and the tab is becoming visible.
        // For example, a list that came back empty is retried each time the user returns, while a
        // filled list is left as it is.
        if (this.loadingState == LoadingStatus.LOADING_FINISH_EMPTY_DATA && !hidden) {
            this.getViewModel().loadFirstPage();
            ((XRecyclerView) this.getCachedView(ViewIds.allRecyclerView)).refreshComplete();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // The view model must already hold a non-null list at this point; a null value throws
        // before any view is wired.
        Object notifications = this.getViewModel().notifications.getValue();
        if (notifications == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        ArrayList it = (ArrayList) notifications;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The rows keep this exact list instance. ListDataObserver only calls notifyDataSetChanged
        // without handing over the new value, so the adapter shows later data only if it lands in
        // this same list.
        NotificationRows rows = new NotificationRows(it);
        NotificationAdapter notificationAdapter = new NotificationAdapter(rows);
        // Both clicks mark the item read and redraw the whole list before leaving, so the read
        // state already shows when the user comes back.
        notificationAdapter.clickListener = new NotificationAdapter.OnNotificationClickListener() {
            @Override
            public void onDetailClick(NotificationItem notificationItem) {
                if (notificationItem == null) {
                    Intrinsics.checkNotNullParameter(notificationItem, "notificationItem");
                    throw null;
                }
                Object[] args = new Object[0];
                Timber.d("hello click", args);
                notificationItem.setRead(true);
                AllNotificationFragment.getAdapter(AllNotificationFragment.this).notifyDataSetChanged();
                Intent intent = new Intent(AllNotificationFragment.this.getActivity(), MailContentActivity.class);
                MailContentActivity.getMAIL_ID();
                // The detail click opens the mail view, passing the item's id under MAIL_ID.
                intent.putExtra("MAIL_ID", notificationItem.getId());
                DialogHelper.intentToActivity(AllNotificationFragment.this, intent);
            }

            @Override
            public void onItemClick(NotificationItem item) {
                if (item == null) {
                    Intrinsics.checkNotNullParameter(item, "notificationItem");
                    throw null;
                }
                item.setRead(true);
                AllNotificationFragment.getAdapter(AllNotificationFragment.this).notifyDataSetChanged();
                Intent intent = new Intent(AllNotificationFragment.this.getActivity(), CompanyInfoActivity.class);
                // A plain item click passes the same item id as the companyId extra to the company
                // page.
                intent.putExtra("companyId", item.getId());
                DialogHelper.intentToActivity(AllNotificationFragment.this, intent);
            }
        };
        this.adapter = notificationAdapter;
        this.subscription = DialogHelper.getNetworkErrorDialogFromFragment(this);
        XRecyclerView recyclerView = (XRecyclerView) this.getCachedView(ViewIds.allRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "allRecyclerView");
        NotificationAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }

        recyclerView.setAdapter(currentAdapter);
        recyclerView = (XRecyclerView) this.getCachedView(ViewIds.allRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "allRecyclerView");
        Context context = this.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((XRecyclerView) this.getCachedView(ViewIds.allRecyclerView)).setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh: sets the page to "1" and fetches it. The request runs on the io
                // scheduler and its result is handled on the main thread by the reload consumers.
                NotificationPagingViewModel pagingViewModel = AllNotificationFragment.this.getViewModel();
                // Clears the held subscriptions before adding this one, so disposables keeps only
                // the newest request's subscription.
                pagingViewModel.disposables.clear();
                String message = "size " + pagingViewModel.disposables.size();
                Object[] args = new Object[0];
                Timber.d(message, args);
                pagingViewModel.listData.setPage("1");
                Disposable disposable = pagingViewModel.repository.getAllNotifications(pagingViewModel.listData)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReloadSuccessConsumer<>(pagingViewModel), new ReloadErrorConsumer(pagingViewModel));
                Intrinsics.checkNotNullExpressionValue(disposable, "singleNotification.subsc\u2026            }.subscribe()");
                Utils.addToDisposables(disposable, pagingViewModel.disposables);
            }

            @Override
            public void onLoadMore() {
                Object[] args = new Object[0];
                Timber.d("Load More", args);
                // Load-more: pagePlusOne advances listData's page, and that page is fetched.
                // Success and failure go to the load-more consumers instead of the reload ones.
                NotificationPagingViewModel pagingViewModel = AllNotificationFragment.this.getViewModel();
                pagingViewModel.disposables.clear();
                PageItemKt.pagePlusOne(pagingViewModel.listData);
                Disposable disposable = pagingViewModel.repository.getAllNotifications(pagingViewModel.listData)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoadMoreSuccessConsumer<>(pagingViewModel), new LoadMoreErrorConsumer(pagingViewModel));
                Intrinsics.checkNotNullExpressionValue(disposable, "singleNotification.subsc\u2026            }.subscribe()");
                Utils.addToDisposables(disposable, pagingViewModel.disposables);
            }
        });
        ((XRecyclerView) this.getCachedView(ViewIds.allRecyclerView)).setLimitNumberToCallLoadMore(20);
        // This broadcast is only the first listener; LoadingStateObserver puts its own listener on
        // this same button when it shows the no-notifications state.
        Button button = (Button) this.getCachedView(ViewIds.noDataLayout).findViewById(R.id.btn);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intent intent = new Intent();
                    intent.setAction("intentJob");
                    Context context = AllNotificationFragment.this.getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            });
        }

        // Binding to the view lifecycle detaches these observers at onDestroyView; the next view
        // registers fresh ones.
        this.getViewModel().loadingState.observe(this.getViewLifecycleOwner(), new LoadingStateObserver(this));
        this.getViewModel().loadMoreState.observe(this.getViewLifecycleOwner(), new RefreshStateObserver(this));
        this.getViewModel().notifications.observe(this.getViewLifecycleOwner(), new ListDataObserver(this));
        this.getViewModel().refreshSignal.observe(this.getViewLifecycleOwner(), new AllRecordsErrorObserver<>(this));
        // Each new view requests page one again, even when the scoped view model still holds
        // earlier data.
        this.getViewModel().loadFirstPage();
    }

    /**
     * Static accessor used by the click listener and ListDataObserver; throws with the listAdapter
     * message if onViewCreated has not yet set the adapter.
     */
    public static final NotificationAdapter getAdapter(AllNotificationFragment fragment) {
        NotificationAdapter notificationAdapter = fragment.adapter;
        if (notificationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }
        return notificationAdapter;
    }

    public final NotificationPagingViewModel getViewModel() {
        // The first call runs ViewModelInitializer; later calls return that same instance.
        return (NotificationPagingViewModel) this.viewModel.getValue();
    }
}
