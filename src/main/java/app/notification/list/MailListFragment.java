package app.notification.list;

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
import app.viewmodel.factory.CandidateViewModelFactory;
import app.notification.list2.NotificationLegacyViewModel;
import app.ui.permission.DialogHelper;
import app.notification.host.ChildVisibilityListener;
import app.core.main.view.notification.host.LoadState;
import notification.list.NotificationRows;
import notification.list.Reloadable;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ixralor.R;

/**
 * Mail tab of the notification host. It wires the view model's LiveData to the renderers and
 * exposes the button listeners that MailStateRenderer attaches.
 */
public final class MailListFragment extends Fragment implements Reloadable, ChildVisibilityListener {
    public HashMap viewCache;

    /**
     * The view model is created on the first getMailViewModel call, not at construction.
     */
    public final l2.d mailViewModel$delegate =
            h2.s.a.a_2.a(l2.e.NONE ,new  ViewModelInit());

    private final class ViewModelInit extends l2.r.b.e implements l2.r.a.a<NotificationLegacyViewModel> {
        @Override
        public NotificationLegacyViewModel a() {
            MailListFragment fragment = MailListFragment.this;
            CandidateViewModelFactory companion = CandidateViewModelFactory.Companion;
            // The view model comes from CandidateViewModelFactory and is scoped to this fragment.
            return (NotificationLegacyViewModel) g2.a.a.a.a.a(fragment, CandidateViewModelFactory.INSTANCE).a(NotificationLegacyViewModel.class);
        }

        public ViewModelInit() {
            super(0);
        }
    }

    public NotificationListAdapter mailListAdapter;
    /**
     * Holds the last state stored by MailStateRenderer. It stays NONE until the first state
     * arrives.
     */
    public LoadState loadState = LoadState.NONE;
    public h2.b.k.g networkErrorDialog;
    public final l2.d analytics$delegate =
            h2.s.a.a_2.a(FirebaseAnalyticsProvider.INSTANCE);

    @Override
    public void E()
    {
        E = true;
        // Cached views belong to the current root view. Clearing the cache stops later lookups
        // from returning views of a discarded layout.
        HashMap cache = this.viewCache;
        if(cache != null)
        {
            cache.clear();
        }

    }

    @Override
    public void a(Bundle savedInstanceState)
    {
        E = true;
    }

    // Looks up a view in the fragment's root view and caches it by id
    public View getCachedView(int id) {
        // Looks up views by id in the current root view and caches them. Returns null while no
        // root view exists; that case is not cached. A missing id is stored as null but still
        // reads as a miss, so it is looked up again on the next call.
        if(this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View)this.viewCache.get(id);
        if(view == null)
        {
            View root = this.G;
            if(root == null) return null;
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if(inflater == null) {
            l2.r.b.d.a("inflater");
            throw null;
        } else {
            // attachToRoot is false, so the container only supplies layout parameters.
            View layout = inflater.inflate(R.layout.notification_tabfragment_email_fragment, container, false);
            return layout;
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState)
    {
        if(view == null) {
            l2.r.b.d.a("view");
            throw null;
        } else {
            this.networkErrorDialog = DialogHelper.getNetworkErrorDialogFromFragment(this);

            // The list LiveData must already hold a value here; a null value throws.
            Object notifications = getMailViewModel().notificationList.a();
            if (notifications == null) {
                l2.r.b.d.a();
                throw null;
            }
            l2.r.b.d.a(notifications, "mailViewModel.notificationList.value!!");
            NotificationRows nlRows = new NotificationRows((ArrayList) notifications);
            NotificationListAdapter adapter = new NotificationListAdapter(nlRows);
            adapter.listener = new MailItemClickListener(this);
            // The adapter is assigned before any observer is registered, because MailListObserver
            // and MailItemClickListener throw if it is null.
            this.mailListAdapter = adapter;
            XRecyclerView recyclerView = (XRecyclerView) this.getCachedView(ViewIds.mailRecyclerView);
            l2.r.b.d.a(recyclerView, "mailRecyclerView");
            NotificationListAdapter adapter2 = this.mailListAdapter;
            if (adapter2 == null) {
                l2.r.b.d.c("mailListAdapter");
                throw null;
            } else {
                recyclerView.setAdapter(adapter2);
                recyclerView = (XRecyclerView) this.getCachedView(ViewIds.mailRecyclerView);
                l2.r.b.d.a(recyclerView, "mailRecyclerView");
                Context context = o();
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                ((XRecyclerView) this.getCachedView(ViewIds.mailRecyclerView)).setLoadingListener((XRecyclerView.d)(new MailLoadingListener(this)));
                ((XRecyclerView) this.getCachedView(ViewIds.mailRecyclerView)).setLimitNumberToCallLoadMore(20);
                // The observers are bound to this fragment's lifecycle owner.
                getMailViewModel().loadingState.a(this.x(), new MailStateRenderer(this));
                getMailViewModel().listLoadState.a(this.x(), new RefreshStateObserver(this));
                getMailViewModel().refreshSignal.a(this.x(), new MailRecordErrorObserver(this));
                getMailViewModel().notificationList.a(this.x(), new MailListObserver(this));
                // The fetch comes after the observers are registered, so its results reach them.
                getMailViewModel().fetchNotifications();
                ((Button)this.getCachedView(ViewIds.noDataLayout).findViewById(R.id.btn)).setOnClickListener(
                        (View.OnClickListener)(new IntentJobClickListener(this)));
            }
        }
    }

    public final NotificationLegacyViewModel getMailViewModel() {
        l2.d delegate = this.mailViewModel$delegate;
        return (NotificationLegacyViewModel) delegate.getValue();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

        // Refetches only when the last render was an empty list and the tab is being hidden.
        if (this.loadState == LoadState.LOADING_FINISH_EMPTY_DATA && !visible) {
            getMailViewModel().fetchNotifications();
            ((XRecyclerView)this.getCachedView(ViewIds.mailRecyclerView)).y();
        }

    }


    @Override
    public void reload() {
        getMailViewModel().fetchNotifications();
        XRecyclerView recyclerView = (XRecyclerView)this.getCachedView(ViewIds.mailRecyclerView);
        recyclerView.y();
    }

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
            fragment.getMailViewModel().fetchNotifications();
            ((XRecyclerView)fragment.getCachedView(ViewIds.mailRecyclerView)).y();
        }
    });
    /**
     * Sends the reload action intent first, then opens the system Wi-Fi settings. A missing
     * context throws before either happens.
     */
    public View.OnClickListener openWifiSettingsListener = (new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Intent reloadIntent = new Intent();
            reloadIntent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
            Context context = MailListFragment.this.o();

            if (context == null) {
                l2.r.b.d.a();
                throw null;
            } else {
                h2.q.a.a.a(context).a(reloadIntent);
                MailListFragment.this.a(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            }
        }
    });

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }
}
