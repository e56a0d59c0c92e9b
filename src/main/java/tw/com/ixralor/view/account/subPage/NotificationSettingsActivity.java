/*
 * Push-notification settings screen, backed by a PushSettingsViewModel that is obtained lazily
 * through the shared view model factory. onCreate builds a dialog that sends the user to system
 * settings and attaches lifecycle-bound observers to the view model's LiveData fields. It then
 * starts two background loads, account data and push settings, and registers their disposables
 * with the view model. Static helpers let those observers and listeners bind the per-category
 * click rows, show or hide the category switches, set every category to off and open the login
 * screen. Views are looked up through a per-activity cache.
 */
package tw.com.ixralor.view.account.subPage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.ids.ViewIds;
import app.feature.jobs.LoginKeyConsumer;
import app.feature.jobs.NoOpAccountConsumer;
import app.feature.jobs.PrintStackTraceConsumer;
import app.feature.jobs.PushSettingsConsumer;
import app.feature.jobs.PushSettingsViewModel;
import app.viewmodel.factory.MainViewModelFactory;
import app.ui.dialog.CancelClickListener;
import app.ui.dialog.DialogShowListener;
import app.ui.dialog.CallConfirmListener;
import app.ui.permission.AppSettingsAction;
import app.account.callbacks.BackClickListener;
import app.account.callbacks.NotificationMessageObserver;


import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

import unnamed.NotificationSettingsObserver;
import unnamed.NotificationSettingsToggleAction;

/** 推播通知設定 */
public final class NotificationSettingsActivity extends CheckAPIActivity {
    /**
     * Built in onCreate. ActionClickListener type 0 shows it, and a click that reads it before
     * onCreate throws.
     */
    public Dialog turnOnAppNotificationDialog;
    public HashMap viewCache;
    /**
     * Created on first access with LazyThreadSafetyMode.NONE. That mode does no locking, so the
     * first access must not race between threads.
     */
    public final Lazy memberViewModel;
    /**
     * Prebuilt listeners: openLoginClickListener uses ActionClickListener type 1, and
     * showDialogClickListener uses type 0.
     */
    public final View.OnClickListener openLoginClickListener;
    public final View.OnClickListener showDialogClickListener;

    public NotificationSettingsActivity() {
        // Initializer for memberViewModel. It asks a ViewModelProvider scoped to this activity, so
        // the same view model instance is returned across configuration changes.
        final class ViewModelInitializer extends Lambda<PushSettingsViewModel> implements Function0<PushSettingsViewModel> {
            @Override
            public PushSettingsViewModel invoke() {
                NotificationSettingsActivity activity = NotificationSettingsActivity.this;
                MainViewModelFactory instance = MainViewModelFactory.INSTANCE;
                return (PushSettingsViewModel) new androidx.lifecycle.ViewModelProvider(activity, MainViewModelFactory.factory).get(PushSettingsViewModel.class);
            }

            public ViewModelInitializer() {
                // The argument 0 is the lambda's arity, which matches Function0's zero parameters.
                super(0);
            }
        }
        memberViewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
        openLoginClickListener = new ActionClickListener(1, this);
        showDialogClickListener = new ActionClickListener(0, this);
    }

    public final PushSettingsViewModel getMemberViewModel() {
        return (PushSettingsViewModel)this.memberViewModel.getValue();
    }

    /**
     * Static accessor that lets helper classes outside this activity reach the lazily created view
     * model.
     */
    public static final PushSettingsViewModel getViewModel(NotificationSettingsActivity activity) {
        return activity.getMemberViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.account_notification_settings_activity);

        // The positive button runs the app-settings action, the negative button goes to
        // CancelClickListener, and setCancelable(true) also lets the back key dismiss the dialog.
        AppSettingsAction settingsAction = new AppSettingsAction(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系統推播已關閉");
        builder.setMessage("設定裡面的推播關閉了，快前往設定開啟吧！");
        CallConfirmListener goToSettingsListener = new CallConfirmListener(settingsAction);
        builder.setPositiveButton("馬上前往", goToSettingsListener);
        CancelClickListener cancelListener = new CancelClickListener();
        builder.setNegativeButton("先不要", cancelListener);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(cont…ue)\n            .create()");
        // The show listener gets both the activity and the dialog. It is attached before the
        // dialog is stored, so every show passes through it.
        dialog.setOnShowListener(new DialogShowListener(this, dialog));
        turnOnAppNotificationDialog = dialog;

        // Each NotificationSettingsObserver gets an index from 0 to 7 that selects which LiveData
        // it handles. Being bound to this activity, they stop receiving updates when it is
        // destroyed.
        this.getMemberViewModel().pushAllowedLiveData.observe(this, new NotificationSettingsObserver(0, this));
        this.getMemberViewModel().pushSettingsLiveData.observe(this, new NotificationSettingsObserver(1, this));
        this.getMemberViewModel().matchLetterLiveData.observe(this, new NotificationSettingsObserver(2, this));
        this.getMemberViewModel().resumeReadLiveData.observe(this, new NotificationSettingsObserver(3, this));
        this.getMemberViewModel().companyEmailLiveData.observe(this, new NotificationSettingsObserver(4, this));
        this.getMemberViewModel().onlineChatLiveData.observe(this, new NotificationSettingsObserver(5, this));
        this.getMemberViewModel().systemLiveData.observe(this, new NotificationSettingsObserver(6, this));
        this.getMemberViewModel().changeErrorLiveData.observe(this, new NotificationSettingsObserver(7, this));
        this.getMemberViewModel().messageEvent.observe(this, new NotificationMessageObserver(this));
        ((ImageButton)this.findCachedView(ViewIds.backImage)).setOnClickListener(new BackClickListener(this));

        PushSettingsViewModel memberModel = getMemberViewModel();
        // Loads account data on the IO scheduler and delivers it on the main thread.
        // LoginKeyConsumer handles the success value, the final success consumer does nothing, and
        // errors are only printed.
        io.reactivex.disposables.Disposable accountDisposable = memberModel.memberRepository.getAccountData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new LoginKeyConsumer<>(memberModel)).subscribe(NoOpAccountConsumer.INSTANCE, PrintStackTraceConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(accountDisposable, "memberRepository.getAcco…ackTrace()\n            })");
        // Adding the subscription to the view model's disposables ties its lifetime to the view
        // model rather than to this activity.
        Utils.addToDisposables(accountDisposable, memberModel.disposables);
        memberModel = this.getMemberViewModel();
        // The stored status is read twice, once for the debug log and once for
        // pushSettingsLiveData. setValue runs synchronously here because onCreate is on the main
        // thread.
        Object[] logArgs = {String.valueOf(memberModel.memberRepository.getAppNotificationStatus())};
        timber.log.Timber.d("getAppNotificationStatus: %s", logArgs);
        memberModel.pushSettingsLiveData.setValue(Boolean.valueOf(memberModel.memberRepository.getAppNotificationStatus()));
        memberModel = this.getMemberViewModel();
        // Fetches push settings the same way. PushSettingsConsumer applies the result to the view
        // model, and the success lambda passed to subscribe is empty.
        io.reactivex.disposables.Disposable pushDisposable = memberModel.memberRepository.getPushSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new PushSettingsConsumer<>(memberModel)).subscribe(result -> { }, PrintStackTraceConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(pushDisposable, "memberRepository.getPush…            }.subscribe()");
        Utils.addToDisposables(pushDisposable, memberModel.disposables);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs back navigation with the right-out slide animation. It is called after super,
        // which starts the finish, so the animation applies to that exit.
        overridePendingTransition(R.anim.no_change, R.anim.right_out);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Puts a click action on each of the five category rows. Each row passes its own index from 0
     * to 4, in the order shown, to NotificationSettingsToggleAction.
     */
    public static final void bindNotificationClicks(NotificationSettingsActivity activity) {
        View clickView = activity.findCachedView(ViewIds.clickViewMatchLetterNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewMatchLetterNotification");
        Utils.setSafeOnClickListener(clickView, new NotificationSettingsToggleAction(0, activity));
        clickView = activity.findCachedView(ViewIds.clickViewResumeReadNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewResumeReadNotification");
        Utils.setSafeOnClickListener(clickView, new NotificationSettingsToggleAction(1, activity));
        clickView = activity.findCachedView(ViewIds.clickViewCompanyEmailNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewCompanyEmailNotification");
        Utils.setSafeOnClickListener(clickView, new NotificationSettingsToggleAction(2, activity));
        clickView = activity.findCachedView(ViewIds.clickViewOnlineChatNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewOnlineChatNotification");
        Utils.setSafeOnClickListener(clickView, new NotificationSettingsToggleAction(3, activity));
        clickView = activity.findCachedView(ViewIds.clickViewSystemNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewSystemNotification");
        Utils.setSafeOnClickListener(clickView, new NotificationSettingsToggleAction(4, activity));
    }

    /**
     * Hides both the switch and the click row of four categories. The system row is not touched,
     * so it keeps whatever visibility it had.
     */
    public static final void hideNotificationSwitches(NotificationSettingsActivity activity) {
        SwitchCompat switchNotification = (SwitchCompat)activity.findCachedView(ViewIds.switchMatchLetterNotification);
        Intrinsics.checkNotNullExpressionValue(switchNotification, "switchMatchLetterNotification");
        switchNotification.setVisibility(View.GONE);
        View clickView = activity.findCachedView(ViewIds.clickViewMatchLetterNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewMatchLetterNotification");
        clickView.setVisibility(View.GONE);
        switchNotification = (SwitchCompat)activity.findCachedView(ViewIds.switchResumeReadNotification);
        Intrinsics.checkNotNullExpressionValue(switchNotification, "switchResumeReadNotification");
        switchNotification.setVisibility(View.GONE);
        clickView = activity.findCachedView(ViewIds.clickViewResumeReadNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewResumeReadNotification");
        clickView.setVisibility(View.GONE);
        switchNotification = (SwitchCompat)activity.findCachedView(ViewIds.switchCompanyEmailNotification);
        Intrinsics.checkNotNullExpressionValue(switchNotification, "switchCompanyEmailNotification");
        switchNotification.setVisibility(View.GONE);
        clickView = activity.findCachedView(ViewIds.clickViewCompanyEmailNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewCompanyEmailNotification");
        clickView.setVisibility(View.GONE);
        switchNotification = (SwitchCompat)activity.findCachedView(ViewIds.switchOnlineChatNotification);
        Intrinsics.checkNotNullExpressionValue(switchNotification, "switchOnlineChatNotification");
        switchNotification.setVisibility(View.GONE);
        clickView = activity.findCachedView(ViewIds.clickViewOnlineChatNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewOnlineChatNotification");
        clickView.setVisibility(View.GONE);
    }

    /**
     * Makes visible the same four switches and click rows that hideNotificationSwitches hides,
     * leaving the system row as it is.
     */
    public static final void showNotificationSwitches(NotificationSettingsActivity activity) {
        SwitchCompat notificationSwitch = (SwitchCompat)activity.findCachedView(ViewIds.switchMatchLetterNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitch, "switchMatchLetterNotification");
        notificationSwitch.setVisibility(View.VISIBLE);
        View notificationSwitchParent = activity.findCachedView(ViewIds.clickViewMatchLetterNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitchParent, "clickViewMatchLetterNotification");
        notificationSwitchParent.setVisibility(View.VISIBLE);
        notificationSwitch = (SwitchCompat)activity.findCachedView(ViewIds.switchResumeReadNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitch, "switchResumeReadNotification");
        notificationSwitch.setVisibility(View.VISIBLE);
        notificationSwitchParent = activity.findCachedView(ViewIds.clickViewResumeReadNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitchParent, "clickViewResumeReadNotification");
        notificationSwitchParent.setVisibility(View.VISIBLE);
        notificationSwitch = (SwitchCompat)activity.findCachedView(ViewIds.switchCompanyEmailNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitch, "switchCompanyEmailNotification");
        notificationSwitch.setVisibility(View.VISIBLE);
        notificationSwitchParent = activity.findCachedView(ViewIds.clickViewCompanyEmailNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitchParent, "clickViewCompanyEmailNotification");
        notificationSwitchParent.setVisibility(View.VISIBLE);
        notificationSwitch = (SwitchCompat)activity.findCachedView(ViewIds.switchOnlineChatNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitch, "switchOnlineChatNotification");
        notificationSwitch.setVisibility(View.VISIBLE);
        notificationSwitchParent = activity.findCachedView(ViewIds.clickViewOnlineChatNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitchParent, "clickViewOnlineChatNotification");
        notificationSwitchParent.setVisibility(View.VISIBLE);
    }

    /**
     * Sets all five category LiveData values to false with setValue, so each observer receives
     * false. setValue must be called on the main thread.
     */
    public static final void disableAllNotifications(NotificationSettingsActivity activity) {
        activity.getMemberViewModel().matchLetterLiveData.setValue(Boolean.valueOf(false));
        activity.getMemberViewModel().resumeReadLiveData.setValue(Boolean.valueOf(false));
        activity.getMemberViewModel().companyEmailLiveData.setValue(Boolean.valueOf(false));
        activity.getMemberViewModel().onlineChatLiveData.setValue(Boolean.valueOf(false));
        activity.getMemberViewModel().systemLiveData.setValue(Boolean.valueOf(false));
    }

    /**
     * A null activity throws before any navigation. Otherwise it starts LoginActivity with the
     * right-in animation.
     */
    public static final void navigateToLogin(NotificationSettingsActivity activity) {
        if (activity == null) {
            throw null;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.overridePendingTransition(R.anim.right_in, R.anim.no_change);
    }

    /**
     * Calls findViewById only on the first request for an id. A null result is cached but read
     * back as a miss, so it is looked up again each time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        View view = cached;
        if (cached == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
