/*
 * Hosts the visit-notification tab. It inflates its layout, builds a NotificationAdapter over the
 * view model's notificationList, and wires the XRecyclerView to ListLoadingListener for refresh
 * and paging. onViewCreated starts loadNotifications and observes the view model's loadState,
 * loadMoreState, notificationList and isLoading. The view model and analytics are created lazily
 * on first access, and views come through findCachedView, whose cache onDestroyView empties.
 * reload, onVisibilityChanged and reloadClickListener each re-run loadNotifications and end the
 * recycler's refresh state.
 */
package app.notification.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.ids.ViewIds;
import app.notification.host.ChildVisibilityListener;
import app.base.state.LoadingStatus;
import app.notification.list2.NotificationViewModel;
import app.ui.permission.DialogHelper;
import app.viewmodel.factory.CandidateViewModelFactory.Companion;
import notification.list.NotificationRows;
import notification.list.Reloadable;
import tw.com.ixralor.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationVisiteFragment extends Fragment implements Reloadable, ChildVisibilityListener {
    /**
     * NONE adds no locking; the reads shown here all come from lifecycle and UI callbacks.
     */
    public final Lazy visiteViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
    public final Lazy firebaseAnalytics = LazyKt.lazy(AnalyticsProvider.INSTANCE);
    public AlertDialog networkErrorDialog;
    public NotificationAdapter visiteListAdapter;
    /**
     * Starts at NONE; onVisibilityChanged reloads only when this equals LOADING_FINISH_EMPTY_DATA.
     */
    public LoadingStatus loadState = LoadingStatus.NONE;

    /**
     * Maps view ids to views for findCachedView; null until its first lookup, and cleared when the
     * view is destroyed.
     */
    public HashMap viewCache;

    public final NotificationViewModel getViewModel() {
        // The first call runs ViewModelInitializer; later calls return that same instance.
        return (NotificationViewModel) visiteViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    // Clears the cache of views looked up by findCachedView
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return paramLayoutInflater.inflate(R.layout.notification_tabfragment_visite_fragment, paramViewGroup, false);
    }

    @Override
    public void onViewCreated(View paramView, Bundle paramBundle) {
        View btn;
        networkErrorDialog = DialogHelper.getNetworkErrorDialogFromFragment(this);

        // findCachedView returns null while there is no view. This call and the cast on the next lines
        // would then throw.
        View noDataLayout = findCachedView(ViewIds.noDataLayout);
        btn = noDataLayout.findViewById(ViewIds.btn);
        ((Button) btn).setOnClickListener(new IntentJobListener(this));


        // notificationList must already hold a list when the view is created; a null value throws
        // here, before any adapter exists.
        Object stringSetList = this.getViewModel().notificationList.getValue();

        if ( stringSetList == null) {
            throw new NullPointerException();
        }

        visiteListAdapter = new NotificationAdapter(new NotificationRows((ArrayList) stringSetList));
        // Set right after construction so every row bound from the first layout carries
        // CompanyInfoListener.
        visiteListAdapter.itemClickListener = new CompanyInfoListener(this);

        ((XRecyclerView)this.findCachedView(ViewIds.visiteRecyclerView)).setAdapter(this.visiteListAdapter);

        ((XRecyclerView)this.findCachedView(ViewIds.visiteRecyclerView)).setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((XRecyclerView)this.findCachedView(ViewIds.visiteRecyclerView)).setLoadingListener(new ListLoadingListener(this));
        ((XRecyclerView)this.findCachedView(ViewIds.visiteRecyclerView)).setLimitNumberToCallLoadMore(20);

        // Loading starts before the observers attach; LiveData hands each new observer its latest
        // value once the view lifecycle is started, so a result posted in between still arrives.
        this.getViewModel().loadNotifications();
        this.getViewModel().loadState.observe(this.getViewLifecycleOwner(), new LoadingStateObserver(this));
        this.getViewModel().loadMoreState.observe(this.getViewLifecycleOwner(), new ListStateObserver(this));
        // Like the other three, this observer uses the view lifecycle owner.
        this.getViewModel().notificationList.observe(this.getViewLifecycleOwner(), new VisiteListObserver(this));
        this.getViewModel().isLoading.observe(this.getViewLifecycleOwner(), new VisitErrorObserver(this));
    }

    // Looks up a view under the fragment's root view, caching it by id
    public View findCachedView(int paramInt) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view2 = (View)viewCache.get(paramInt);
        View view1 = view2;
        if (view2 == null) {
            View view = getView();
            // With no view yet, nothing is cached, so a later call retries the lookup.
            if (view == null) {
                return null;
            }
            view1 = view.findViewById(paramInt);
            // A missing id is stored as null, and the null check above then repeats the lookup on
            // the next call.
            viewCache.put(paramInt, view1);
        }
        return view1;
    }

    @Override
    public void onVisibilityChanged(boolean paramBoolean) {
        // Reloads only when the last load ended with no data and the flag passed in is false.
        if (loadState == LoadingStatus.LOADING_FINISH_EMPTY_DATA && !paramBoolean) {
            getViewModel().loadNotifications();
            ((XRecyclerView)this.findCachedView(ViewIds.visiteRecyclerView)).refreshComplete();
        }
    }

    @Override
    public void reload() {
        getViewModel().loadNotifications();
        ((XRecyclerView)this.findCachedView(ViewIds.visiteRecyclerView)).refreshComplete();
    }

    //======================================
//ViewModel放置區
//======================================
    private final class ViewModelInitializer extends Lambda<NotificationViewModel> implements Function0<NotificationViewModel> { //viewModel初始化器

        @Override
        public NotificationViewModel invoke() { //viewModel初始器
            NotificationVisiteFragment fragment = NotificationVisiteFragment.this;
            Companion factoryInstance = Companion.INSTANCE;
            // Scoped to this fragment with the shared factory, so the provider returns the
            // existing NotificationViewModel for this fragment when one is already held.
            return (NotificationViewModel) new ViewModelProvider(fragment, Companion.factory).get(NotificationViewModel.class);
        }

        ViewModelInitializer(){ super(0);}
    }

    //======================================
//Listener放置區
//======================================
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Delegates navigation to the job-search screen to DialogHelper.
            DialogHelper.goToFindJob(NotificationVisiteFragment.this);
        }
    };

    public View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Despite the field name, the tap opens the login screen through DialogHelper.
            DialogHelper.intentToLoginActivity(NotificationVisiteFragment.this);
        }
    };

    public View.OnClickListener reloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NotificationVisiteFragment notificationVisiteFragment = NotificationVisiteFragment.this;
            // Same reload as reload(), for a button tap.
            notificationVisiteFragment.getViewModel().loadNotifications();
            ((XRecyclerView)notificationVisiteFragment.findCachedView(ViewIds.visiteRecyclerView)).refreshComplete();
        }
    };

    public View.OnClickListener wifiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View paramView) {
            Intent intent = new Intent();
            // Sent through LocalBroadcastManager, so only receivers inside this app get it; the
            // system Wi-Fi settings screen opens afterwards.
            intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
            Context context = NotificationVisiteFragment.this.getContext();
            // A click after getContext() returns null throws instead of broadcasting.
            if (context == null) {
                throw new NullPointerException();
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            NotificationVisiteFragment.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    };

}
