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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.SwitchCompat;

import app.ids.ViewIds;
import app.feature.jobs.LoginKeyConsumer;
import app.feature.jobs.NoOpAccountConsumer;
import app.feature.jobs.PrintStackTraceConsumer;
import app.feature.jobs.PushSettingsConsumer;
import app.feature.jobs.PushSettingsViewModel;
import app.viewmodel.factory.MainViewModelFactory;
import app.main.core.ui.dialog.CancelClickListener;
import app.main.core.ui.dialog.DialogShowListener;
import app.main.core.ui.dialog.GoToSettingsClickListener;
import app.ui.permission.AppSettingsAction;
import app.account.callbacks.BackClickListener;
import app.account.callbacks.NotificationMessageObserver;

import h2.b.k.g;

import java.util.HashMap;

import l2.d;
import l2.e;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

import unnamed.NotificationSettingsObserver;
import unnamed.NotificationSettingsToggleAction;

/** 推播通知設定 */
public final class NotificationSettingsActivity extends CheckAPIActivity {
    public Dialog turnOnAppNotificationDialog;
    public HashMap viewCache;
    public final d memberViewModel;
    public final View.OnClickListener openLoginClickListener;
    public final View.OnClickListener showDialogClickListener;

    public NotificationSettingsActivity() {
        final class ViewModelInitializer extends Lambda<PushSettingsViewModel> implements Function0<PushSettingsViewModel> {
            @Override
            public PushSettingsViewModel invoke() {
                NotificationSettingsActivity activity = NotificationSettingsActivity.this;
                MainViewModelFactory instance = MainViewModelFactory.INSTANCE;
                return (PushSettingsViewModel) g2.a.a.a.a.a(activity, MainViewModelFactory.factory).a(PushSettingsViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        memberViewModel = h2.s.a.a_2.a(e.NONE, new ViewModelInitializer());
        openLoginClickListener = new ActionClickListener(1, this);
        showDialogClickListener = new ActionClickListener(0, this);
    }

    public final PushSettingsViewModel getMemberViewModel() {
        return (PushSettingsViewModel)this.memberViewModel.getValue();
    }

    public static final PushSettingsViewModel getViewModel(NotificationSettingsActivity activity) {
        return activity.getMemberViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.account_notification_settings_activity);

        AppSettingsAction settingsAction = new AppSettingsAction(this);
        g.a builder = new g.a(this);
        AlertController.b params = builder.a;
        params.f = "系統推播已關閉";
        params.h = "設定裡面的推播關閉了，快前往設定開啟吧！";
        GoToSettingsClickListener goToSettingsListener = new GoToSettingsClickListener(settingsAction);
        params = builder.a;
        params.i = "馬上前往";
        params.j = goToSettingsListener;
        CancelClickListener cancelListener = new CancelClickListener();
        params = builder.a;
        params.k = "先不要";
        params.l = cancelListener;
        params.m = true;
        g dialog = builder.a();
        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(cont…ue)\n            .create()");
        dialog.setOnShowListener(new DialogShowListener(this, dialog));
        turnOnAppNotificationDialog = dialog;

        this.getMemberViewModel().pushAllowedLiveData.a(this, new NotificationSettingsObserver(0, this));
        this.getMemberViewModel().pushSettingsLiveData.a(this, new NotificationSettingsObserver(1, this));
        this.getMemberViewModel().matchLetterLiveData.a(this, new NotificationSettingsObserver(2, this));
        this.getMemberViewModel().resumeReadLiveData.a(this, new NotificationSettingsObserver(3, this));
        this.getMemberViewModel().companyEmailLiveData.a(this, new NotificationSettingsObserver(4, this));
        this.getMemberViewModel().onlineChatLiveData.a(this, new NotificationSettingsObserver(5, this));
        this.getMemberViewModel().systemLiveData.a(this, new NotificationSettingsObserver(6, this));
        this.getMemberViewModel().changeErrorLiveData.a(this, new NotificationSettingsObserver(7, this));
        this.getMemberViewModel().messageEvent.a(this, new NotificationMessageObserver(this));
        ((ImageButton)this.findCachedView(ViewIds.backImage)).setOnClickListener(new BackClickListener(this));

        PushSettingsViewModel memberModel = getMemberViewModel();
        io.reactivex.disposables.Disposable accountDisposable = memberModel.memberRepository.getAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new LoginKeyConsumer<>(memberModel)).subscribe(NoOpAccountConsumer.INSTANCE, PrintStackTraceConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(accountDisposable, "memberRepository.getAcco…ackTrace()\n            })");
        Utils.addToDisposables(accountDisposable, memberModel.disposables);
        memberModel = this.getMemberViewModel();
        Object[] logArgs = {String.valueOf(memberModel.memberRepository.getAppNotificationStatus())};
        timber.log.Timber.d("getAppNotificationStatus: %s", logArgs);
        memberModel.pushSettingsLiveData.b(Boolean.valueOf(memberModel.memberRepository.getAppNotificationStatus()));
        memberModel = this.getMemberViewModel();
        io.reactivex.disposables.Disposable pushDisposable = memberModel.memberRepository.getPushSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new PushSettingsConsumer<>(memberModel)).subscribe();
        Intrinsics.checkNotNullExpressionValue(pushDisposable, "memberRepository.getPush…            }.subscribe()");
        Utils.addToDisposables(pushDisposable, memberModel.disposables);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_change, R.anim.right_out);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static final void bindNotificationClicks(NotificationSettingsActivity activity) {
        View clickView = activity.findCachedView(ViewIds.clickViewMatchLetterNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewMatchLetterNotification");
        i2.e.b.n.d.a(clickView, new NotificationSettingsToggleAction(0, activity));
        clickView = activity.findCachedView(ViewIds.clickViewResumeReadNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewResumeReadNotification");
        i2.e.b.n.d.a(clickView, new NotificationSettingsToggleAction(1, activity));
        clickView = activity.findCachedView(ViewIds.clickViewCompanyEmailNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewCompanyEmailNotification");
        i2.e.b.n.d.a(clickView, new NotificationSettingsToggleAction(2, activity));
        clickView = activity.findCachedView(ViewIds.clickViewOnlineChatNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewOnlineChatNotification");
        i2.e.b.n.d.a(clickView, new NotificationSettingsToggleAction(3, activity));
        clickView = activity.findCachedView(ViewIds.clickViewSystemNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewSystemNotification");
        i2.e.b.n.d.a(clickView, new NotificationSettingsToggleAction(4, activity));
    }

    public static final void hideNotificationSwitches(NotificationSettingsActivity activity) {
        SwitchCompat switchNotification = (SwitchCompat)activity.findCachedView(ViewIds.switchMatchLetterNotification);
        Intrinsics.checkNotNullExpressionValue(switchNotification, "switchMatchLetterNotification");
        switchNotification.setVisibility(8);
        View clickView = activity.findCachedView(ViewIds.clickViewMatchLetterNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewMatchLetterNotification");
        clickView.setVisibility(8);
        switchNotification = (SwitchCompat)activity.findCachedView(ViewIds.switchResumeReadNotification);
        Intrinsics.checkNotNullExpressionValue(switchNotification, "switchResumeReadNotification");
        switchNotification.setVisibility(8);
        clickView = activity.findCachedView(ViewIds.clickViewResumeReadNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewResumeReadNotification");
        clickView.setVisibility(8);
        switchNotification = (SwitchCompat)activity.findCachedView(ViewIds.switchCompanyEmailNotification);
        Intrinsics.checkNotNullExpressionValue(switchNotification, "switchCompanyEmailNotification");
        switchNotification.setVisibility(8);
        clickView = activity.findCachedView(ViewIds.clickViewCompanyEmailNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewCompanyEmailNotification");
        clickView.setVisibility(8);
        switchNotification = (SwitchCompat)activity.findCachedView(ViewIds.switchOnlineChatNotification);
        Intrinsics.checkNotNullExpressionValue(switchNotification, "switchOnlineChatNotification");
        switchNotification.setVisibility(8);
        clickView = activity.findCachedView(ViewIds.clickViewOnlineChatNotification);
        Intrinsics.checkNotNullExpressionValue(clickView, "clickViewOnlineChatNotification");
        clickView.setVisibility(8);
    }

    public static final void showNotificationSwitches(NotificationSettingsActivity activity) {
        SwitchCompat notificationSwitch = (SwitchCompat)activity.findCachedView(ViewIds.switchMatchLetterNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitch, "switchMatchLetterNotification");
        notificationSwitch.setVisibility(0);
        View notificationSwitchParent = activity.findCachedView(ViewIds.clickViewMatchLetterNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitchParent, "clickViewMatchLetterNotification");
        notificationSwitchParent.setVisibility(0);
        notificationSwitch = (SwitchCompat)activity.findCachedView(ViewIds.switchResumeReadNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitch, "switchResumeReadNotification");
        notificationSwitch.setVisibility(0);
        notificationSwitchParent = activity.findCachedView(ViewIds.clickViewResumeReadNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitchParent, "clickViewResumeReadNotification");
        notificationSwitchParent.setVisibility(0);
        notificationSwitch = (SwitchCompat)activity.findCachedView(ViewIds.switchCompanyEmailNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitch, "switchCompanyEmailNotification");
        notificationSwitch.setVisibility(0);
        notificationSwitchParent = activity.findCachedView(ViewIds.clickViewCompanyEmailNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitchParent, "clickViewCompanyEmailNotification");
        notificationSwitchParent.setVisibility(0);
        notificationSwitch = (SwitchCompat)activity.findCachedView(ViewIds.switchOnlineChatNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitch, "switchOnlineChatNotification");
        notificationSwitch.setVisibility(0);
        notificationSwitchParent = activity.findCachedView(ViewIds.clickViewOnlineChatNotification);
        Intrinsics.checkNotNullExpressionValue(notificationSwitchParent, "clickViewOnlineChatNotification");
        notificationSwitchParent.setVisibility(0);
    }

    public static final void disableAllNotifications(NotificationSettingsActivity activity) {
        activity.getMemberViewModel().matchLetterLiveData.b(Boolean.valueOf(false));
        activity.getMemberViewModel().resumeReadLiveData.b(Boolean.valueOf(false));
        activity.getMemberViewModel().companyEmailLiveData.b(Boolean.valueOf(false));
        activity.getMemberViewModel().onlineChatLiveData.b(Boolean.valueOf(false));
        activity.getMemberViewModel().systemLiveData.b(Boolean.valueOf(false));
    }

    public static final void navigateToLogin(NotificationSettingsActivity activity) {
        if (activity == null) {
            throw null;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.overridePendingTransition(R.anim.right_in, R.anim.no_change);
    }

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
