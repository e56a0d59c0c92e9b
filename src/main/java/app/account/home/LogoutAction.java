/*
 * Performs logout when invoked, as a no-argument Kotlin function that returns Unit. It clears the
 * login and user caches, then starts two background jobs on the account view model: the server
 * logout, and a combined clear of the account and other local data. Both jobs are added to the
 * view model's disposables. Without waiting for them, it notifies other screens, logs an analytics
 * event, resets the shared ad counters, hides the lottery banner, and reloads the user info and
 * the unread notification count.
 */
package app.account.home;

import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.network.logging.AdPreferences;
import app.viewmodel.account.AccountViewModel;
import app.viewmodel.account.BoolAndFunction;
import app.viewmodel.account.BooleanIgnoreConsumer;
import app.viewmodel.account.DisposableIgnoreConsumer;
import app.viewmodel.account.LogoutResultConsumer;
import app.viewmodel.account.LogoutSuccessConsumer;
import app.viewmodel.account.ThrowableIgnoreConsumer;
import app.notification.NotificationViewModel;


import tw.com.ixralor.model.data.requestParameter.CheckAppVersionData;

public final class LogoutAction extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment fragment;

    public LogoutAction(AccountFragment fragment) {
        // Arity 0 for the Lambda base class, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        AccountViewModel viewModel = this.fragment.getMainViewModel();
        // The caches are cleared before the server logout is started, so the local data is gone
        // whether or not the server call succeeds.
        viewModel.memberRepository.clearLoginCache();
        viewModel.memberRepository.clearUserCache();
        io.reactivex.disposables.Disposable it = viewModel.memberRepository.logout(new CheckAppVersionData())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new LogoutSuccessConsumer<>(viewModel)).subscribe();
        Intrinsics.checkNotNullExpressionValue(it, "memberRepository.logout(\u2026\n            .subscribe()");
        Utils.addToDisposables(it, viewModel.disposables);
        // zipWith combines clearAccount and clearOtherLocalData, so the success handler runs only
        // after both succeed; an error in either goes to the error consumer and skips that
        // handler.
        io.reactivex.disposables.Disposable it2 = viewModel.memberRepository.clearAccount().subscribeOn(Schedulers.io())
                .zipWith(viewModel.otherRepository.clearOtherLocalData(), new BoolAndFunction()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(DisposableIgnoreConsumer.instance).doOnSuccess(new LogoutResultConsumer<>(viewModel))
                .subscribe(BooleanIgnoreConsumer.instance, ThrowableIgnoreConsumer.instance);
        Intrinsics.checkNotNullExpressionValue(it2, "memberRepository.clearAc\u2026      }.subscribe({}, {})");
        Utils.addToDisposables(it2, viewModel.disposables);
        // This is the same action string that LoginResultObserver sends after login, so the same
        // receivers also reload on logout.
        Intent intent = new Intent();
        intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
        Context context = this.fragment.getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            Utils.trackUserEvent(this.fragment.getAnalytics(), "log_out_success", "screen", "member_center");
            // Reset so that the next ad load, such as the one ReloadTask triggers, starts again
            // from position 0.
            AdPreferences.adPosition = 0;
            AdPreferences.adLoadCount = 0;
            AdPreferences.adShownCount = 0;
            ConstraintLayout constraintLayout = (ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.lotteryBanner);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "lotteryBanner");
            // The lottery banner is hidden after logout.
            constraintLayout.setVisibility(View.GONE);
            // These reloads are issued right away and do not wait for the background clearing
            // started above.
            this.fragment.getMainViewModel().loadUserInfo();
            ((NotificationViewModel) this.fragment.notificationViewModel.getValue()).loadUnreadCount();
            return Unit.INSTANCE;
        }
        // With no context (the fragment is not attached), the method throws instead of finishing
        // the UI steps; the cache clearing and the background jobs above have already started by
        // then.
        Intrinsics.throwNpe();
        throw null;
    }
}
