/*
 * Drives the account screen: it inflates the layout, asks the account view model for user info,
 * tracking data and the personality test, and hands each stream to a small observer class that
 * updates the views. View models are created lazily on first use and scoped to this fragment.
 * Views are found through a per-view cache that is emptied when the view is destroyed. Navigation
 * that goes through clickEnabled is debounced: a tap turns it off, and EnableClickRunnable turns
 * it back on 500 ms later on handler, so other taps in that window are ignored.
 */
package app.account.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import app.ids.ViewIds;
import app.main.fragment.BaseAnalyticsFragment;
import app.viewmodel.account.AccountViewModel;
import app.viewmodel.factory.CareerViewModelFactory;
import app.notification.NotificationViewModel;
import app.ui.dialog.CancelClickListener;
import app.ui.dialog.DialogShowListener;
import app.ui.dialog.CallConfirmListener;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.LoginActivity;

import unnamed.MemberCenterClickListener;

public final class AccountFragment extends BaseAnalyticsFragment {
    /**
     * Built with LazyThreadSafetyMode.NONE, which takes no lock, so first access must stay on one
     * thread. It runs the ViewModelProvider lookup once and then returns the same instance.
     */
    public final Lazy mainViewModel;
    public final Lazy notificationViewModel;
    /**
     * Holds the logout confirmation dialog built in onActivityCreated, and stays null until that
     * method has run.
     */
    public AlertDialog loginDialog;
    // Blocks repeated taps until EnableClickRunnable turns it back on
    public boolean clickEnabled;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * which is where EnableClickRunnable later runs.
     */
    public Handler handler;
    /**
     * Shared by the member-only views while logged out. Every tap goes to openLoginIfClickable, so
     * it obeys the same debounce.
     */
    public final View.OnClickListener clickListener;
    public HashMap viewCache;
    /**
     * Looked up directly rather than through the cache, and null when the fragment has no view.
     * AdObserver checks it for null before use.
     */
    public ConstraintLayout bannerLayout;

    public final AccountViewModel getMainViewModel() {
        return (AccountViewModel) this.mainViewModel.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Searches the root only on a miss: the first call for an id runs findViewById and stores the
     * result, and later calls return the stored View. When getView is null (before onCreateView or
     * after the view is gone), it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops a recreated view from being served children of the old
        // hierarchy.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = this.getView();
        this.bannerLayout = view != null ? (ConstraintLayout) view.findViewById(R.id.account_banner) : null;
        this.getMainViewModel().loadUserInfo();
        this.getMainViewModel().loadMineTrack();
        this.getMainViewModel().loadPersonalityTest();
        LogoutAction logoutAction = new LogoutAction(this);
        Context context = this.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提醒您");
        builder.setMessage("你確定要登出嗎？");
        CallConfirmListener confirmListener = new CallConfirmListener(logoutAction);
        builder.setPositiveButton("確定登出", confirmListener);
        CancelClickListener cancelListener = new CancelClickListener();
        builder.setNegativeButton("取消", cancelListener);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(context, dialog));
        this.loginDialog = dialog;
        // Each observer is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed instead of piling up across view recreation.
        this.getMainViewModel().loggedInLiveData.observe(this.getViewLifecycleOwner(), new LoginVisibilityObserver(this));
        this.getMainViewModel().accountLiveData.observe(this.getViewLifecycleOwner(), new UserInfoObserver(this));
        this.getMainViewModel().singleLiveEventString.observe(this.getViewLifecycleOwner(), new ErrorMessageConsumer(this));
        AccountViewModel viewModel = this.getMainViewModel();
        viewModel.adLiveData.observe(this.getViewLifecycleOwner(), new AdObserver(this));
        viewModel.baseResponseLiveData.observe(this.getViewLifecycleOwner(), new LoginStateObserver(this));
        viewModel.bannerLiveData.observe(this.getViewLifecycleOwner(), new AccountBannerObserver(this));
        viewModel.personalityTestLiveData.observe(this.getViewLifecycleOwner(), new PersonalityTestObserver(this));
        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.consLayoutNotificationSettings)).setOnClickListener(new MemberCenterClickListener(0, this));
        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.consLayoutContactCustomerService)).setOnClickListener(new MemberCenterClickListener(1, this));
        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.consLayoutGiveAppEvaluation)).setOnClickListener(new MemberCenterClickListener(2, this));
        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.consLayoutSharedAppToFriends)).setOnClickListener(new MemberCenterClickListener(3, this));
        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.consLayoutAboutUs)).setOnClickListener(new MemberCenterClickListener(4, this));
        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.consLayoutLogout)).setOnClickListener(new MemberCenterClickListener(5, this));
        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.consLayoutLogin)).setOnClickListener(new MemberCenterClickListener(6, this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A pending resume runs onVisibleResume once, and the XOR flips the flag from true to
        // false. User info is reloaded on both hide and show.
        if (this.pendingVisibleResume) {
            this.onVisibleResume();
            this.pendingVisibleResume ^= true;
        }

        this.getMainViewModel().loadUserInfo();
    }

    /**
     * The url is captured by the listener when it is set up, so a later banner update needs a new
     * call to change it. The same button is returned.
     */
    public final TextView setupLotteryButton(TextView button, final String url) {
        // Hands url to whatever app handles ACTION_VIEW, then shows the lottery banner.
        button.setText("前往下注");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Fragment fragment = AccountFragment.this;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                fragment.startActivity(intent);
            }
        });
        ViewGroup lotteryBanner = (ConstraintLayout) this._$_findCachedViewById(ViewIds.lotteryBanner);
        lotteryBanner.setVisibility(View.VISIBLE);
        return button;
    }

    @Override
    public void onVisibleResume() {
        this.getMainViewModel().loadUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_fragment, container, false);
        return view;
    }

    /**
     * The enter animation is chosen by ordinal: RIGHT_IN (0) uses right_in and BOTTOM_IN (1) uses
     * bottom_in. Example: two taps 200 ms apart both reach this method; the first clears
     * clickEnabled and starts the activity, and the second finds the flag false and returns.
     */
    public final void startActivityWithTransition(Class<?> activity, AccountFragment.AnimationType animation) {
        if (this.clickEnabled) {
            this.clickEnabled = false;
            this.handler.postDelayed(new EnableClickRunnable(this), 500L);
            switch (animation.ordinal()) {
                case 0:
                    this.startActivity(new Intent(this.getActivity(), activity));
                    Activity host = this.getActivity();
                    host.overridePendingTransition(R.anim.right_in, R.anim.no_change);
                    break;
                case 1:
                    this.startActivity(new Intent(this.getActivity(), activity));
                    host = this.getActivity();
                    host.overridePendingTransition(R.anim.bottom_in, R.anim.no_change);
            }
        }

    }

    // Opens the login screen, guarded by the same tap debounce as the other entries
    public static final void openLoginIfClickable(AccountFragment fragment) {
        // clickEnabled is shared with startActivityWithTransition, so a login tap also blocks the
        // other debounced entries for 500 ms.
        if (fragment.clickEnabled) {
            fragment.clickEnabled = false;
            fragment.handler.postDelayed(new EnableClickRunnable(fragment), 500L);
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        }
    }

    public static final void access$startActivityWithTransition(AccountFragment fragment, Class activityClass, AccountFragment.AnimationType animation) {
        fragment.startActivityWithTransition(activityClass, animation);
    }

    // Bit 2 of the mask means the animation was left out and RIGHT_IN applies
    public static void startActivityWithTransition$default(AccountFragment fragment, Class activityClass, AccountFragment.AnimationType animation, int mask) {
        fragment.startActivityWithTransition(activityClass, (mask & 2) != 0 ? AccountFragment.AnimationType.RIGHT_IN : animation);
    }

    /**
     * Static bridges that give helpers such as AdClickListener the view model and the analytics
     * instance from the base class.
     */
    public static final AccountViewModel access$getViewModelStatic(AccountFragment fragment) {
        return fragment.getMainViewModel();
    }

    public static final FirebaseAnalytics access$getAnalytics(AccountFragment fragment) {
        return fragment.getAnalytics();
    }

    public AccountFragment() {
        // The provider is keyed on this fragment, so both view models come from one factory and
        // live as long as the fragment.
        Function0 initializer = new Function0<AccountViewModel>() {
            @Override
            public final AccountViewModel invoke() {
                return new ViewModelProvider(AccountFragment.this, CareerViewModelFactory.Companion.factory).get(AccountViewModel.class);
            }
        };
        this.mainViewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        initializer = new Function0<NotificationViewModel>() {
            @Override
            public final NotificationViewModel invoke() {
                return new ViewModelProvider(AccountFragment.this, CareerViewModelFactory.Companion.factory).get(NotificationViewModel.class);
            }
        };
        this.notificationViewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        this.clickEnabled = true;
        this.handler = new Handler();
        this.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AccountFragment.openLoginIfClickable(AccountFragment.this);
            }
        };
    }

    /**
     * The ordinal drives the switch in startActivityWithTransition, so reordering these constants
     * swaps the animations.
     */
    public static enum AnimationType {
        RIGHT_IN,
        BOTTOM_IN;

    }
}
