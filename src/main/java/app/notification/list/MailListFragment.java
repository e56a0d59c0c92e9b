/*
 * Shows the user's mail notifications in a pull-to-refresh list and swaps in a shimmer placeholder
 * or an empty, error or login panel as loading changes. onViewCreated builds the adapter from the
 * view model's current list and wires row clicks, paging and four LiveData observers, then starts
 * the first fetch. The helper classes in this package reach back into this fragment's public
 * fields and its view cache. The view model and analytics are created lazily on first access. The
 * adapter must exist before any observer or row click fires, since those throw when it is unset.
 */
package app.notification.list;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
import app.viewmodel.factory.CandidateViewModelFactory.Companion;
import app.notification.list2.NotificationLegacyViewModel;
import app.ui.permission.DialogHelper;
import app.notification.host.ChildVisibilityListener;
import app.base.state.LoadingStatus;
import notification.list.NotificationRows;
import notification.list.Reloadable;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ixralor.R;

public final class MailListFragment extends Fragment implements Reloadable, ChildVisibilityListener {
    /**
     * Maps a view id to the View found for it. Created on the first getCachedView call and emptied
     * in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * NONE mode skips locking, so first access must stay on one thread. Here that is the main
     * thread, through lifecycle callbacks and LiveData observers.
     */
    public final Lazy mailViewModel$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.NONE ,new  ViewModelInit());

    private final class ViewModelInit extends Lambda<NotificationLegacyViewModel> implements Function0<NotificationLegacyViewModel> {
        @Override
        public NotificationLegacyViewModel invoke() {
            MailListFragment fragment = MailListFragment.this;
            Companion companion = Companion.INSTANCE;
            // The provider is scoped to this fragment, so the same view model and its list survive
            // view recreation. Companion.factory builds the instance.
            return (NotificationLegacyViewModel) new ViewModelProvider(fragment, Companion.factory).get(NotificationLegacyViewModel.class);
        }

        public ViewModelInit() {
            super(0);
        }
    }

    public NotificationListAdapter mailListAdapter;
    /**
     * Last status pushed by MailStateRenderer, which onVisibilityChanged reads.
     */
    public LoadingStatus loadState = LoadingStatus.NONE;
    public AlertDialog networkErrorDialog;
    public final Lazy analytics$delegate =
            LazyKt.lazy(FirebaseAnalyticsProvider.INSTANCE);

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so they are dropped and the next
        // view must be looked up afresh.
        HashMap cache = this.viewCache;
        if(cache != null)
        {
            cache.clear();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    // Looks up a view in the fragment's root view and caches it by id
    public View getCachedView(int id) {
        if(this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View)this.viewCache.get(id);
        // A missing entry or a stored null triggers a fresh findViewById. Before the root view
        // exists, this returns null and caches nothing.
        if(view == null)
        {
            View root = this.getView();
            if(root == null) return null;
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if(inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View layout = inflater.inflate(R.layout.notification_tabfragment_email_fragment, container, false);
            return layout;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        if(view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else {
            this.networkErrorDialog = DialogHelper.getNetworkErrorDialogFromFragment(this);

            // The list must already hold a value here; a null value throws before any view is
            // wired.
            Object notifications = getMailViewModel().notificationList.getValue();
            if (notifications == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(notifications, "mailViewModel.notificationList.value!!");
            NotificationRows nlRows = new NotificationRows((ArrayList) notifications);
            NotificationListAdapter adapter = new NotificationListAdapter(nlRows);
            // Row taps go to MailItemClickListener, which reads mailListAdapter back from this
            // fragment.
            adapter.listener = new MailItemClickListener(this);
            // Stored before the observers below are registered and the fetch starts, since
            // MailListObserver and MailItemClickListener throw if it is still unset.
            this.mailListAdapter = adapter;
            XRecyclerView recyclerView = (XRecyclerView) this.getCachedView(ViewIds.mailRecyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mailRecyclerView");
            NotificationListAdapter adapter2 = this.mailListAdapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mailListAdapter");
                throw null;
            } else {
                recyclerView.setAdapter(adapter2);
                recyclerView = (XRecyclerView) this.getCachedView(ViewIds.mailRecyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mailRecyclerView");
                Context context = getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                ((XRecyclerView) this.getCachedView(ViewIds.mailRecyclerView)).setLoadingListener((XRecyclerView.LoadingListener)(new MailLoadingListener(this)));
                ((XRecyclerView) this.getCachedView(ViewIds.mailRecyclerView)).setLimitNumberToCallLoadMore(20);
                // Observers are tied to the view's lifecycle. They stop when the view is destroyed
                // and are added fresh in the next onViewCreated without piling up.
                getMailViewModel().loadingState.observe(this.getViewLifecycleOwner(), new MailStateRenderer(this));
                getMailViewModel().listLoadState.observe(this.getViewLifecycleOwner(), new RefreshStateObserver(this));
                getMailViewModel().refreshSignal.observe(this.getViewLifecycleOwner(), new MailRecordErrorObserver(this));
                getMailViewModel().notificationList.observe(this.getViewLifecycleOwner(), new MailListObserver(this));
                // The no-data button gets the intentJob broadcast as its default action.
                // MailStateRenderer replaces that listener whenever it fills the empty, error or
                // login panel.
                getMailViewModel().fetchNotifications();
                ((Button)this.getCachedView(ViewIds.noDataLayout).findViewById(R.id.btn)).setOnClickListener(
                        (View.OnClickListener)(new IntentJobClickListener(this)));
            }
        }
    }

    /**
     * Forces the lazy delegate, so the first call creates the view model.
     */
    public final NotificationLegacyViewModel getMailViewModel() {
        Lazy delegate = this.mailViewModel$delegate;
        return (NotificationLegacyViewModel) delegate.getValue();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

        // Fetches again only when the last status was LOADING_FINISH_EMPTY_DATA and the callback
        // reports not visible; every other combination does nothing.
        if (this.loadState == LoadingStatus.LOADING_FINISH_EMPTY_DATA && !visible) {
            getMailViewModel().fetchNotifications();
            ((XRecyclerView)this.getCachedView(ViewIds.mailRecyclerView)).refreshComplete();
        }

    }


    @Override
    public void reload() {
        // refreshComplete is called right away, so the pull indicator stops without waiting for
        // the request to finish.
        getMailViewModel().fetchNotifications();
        XRecyclerView recyclerView = (XRecyclerView)this.getCachedView(ViewIds.mailRecyclerView);
        recyclerView.refreshComplete();
    }

    /**
     * These four listeners are public so MailStateRenderer can attach them to the no-data button
     * for its empty, login, error and no-network panels.
     */
    public View.OnClickListener goToFindJobListener = (new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
           DialogHelper.goToFindJob(MailListFragment.this);
        }
    });
    public View.OnClickListener goToLoginListener = (new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            DialogHelper.intentToLoginActivity(MailListFragment.this);
        }
    });
    public View.OnClickListener reloadListener = (new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            MailListFragment fragment = MailListFragment.this;
            // Same steps as reload(): fetch, then end the pull indicator immediately.
            fragment.getMailViewModel().fetchNotifications();
            ((XRecyclerView)fragment.getCachedView(ViewIds.mailRecyclerView)).refreshComplete();
        }
    });
    public View.OnClickListener openWifiSettingsListener = (new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Intent reloadIntent = new Intent();
            // The local reload broadcast goes out before the Wi-Fi settings screen opens. Like the
            // other context lookups here, it throws if the fragment is detached.
            reloadIntent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
            Context context = MailListFragment.this.getContext();

            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                LocalBroadcastManager.getInstance(context).sendBroadcast(reloadIntent);
                MailListFragment.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            }
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
