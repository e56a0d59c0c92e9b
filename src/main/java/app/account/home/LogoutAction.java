package app.account.home;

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

import l2.r.a.a;

import tw.com.ixralor.model.data.requestParameter.CheckAppVersionData;

/**
 * Logout action. Clears the local caches, starts the logout and account-clearing requests, then
 * broadcasts a reload and resets the ad state.
 */
public final class LogoutAction extends l2.r.b.e implements a<l2.n> {
    public final AccountFragment fragment;

    public LogoutAction(AccountFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        AccountViewModel viewModel = this.fragment.getMainViewModel();
        // The caches are cleared before either request starts, whatever the requests later return.
        viewModel.memberRepository.clearLoginCache();
        viewModel.memberRepository.clearUserCache();
        k2.b.r.b it = viewModel.memberRepository.logout(new CheckAppVersionData(null, null, null, null, null, null, null, null, null, null, 1023, null))
                .b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(new LogoutSuccessConsumer<>(viewModel)).b();
        l2.r.b.d.a((Object) it, "memberRepository.logout(\u2026\n            .subscribe()");
        i2.e.b.n.d.a(it, viewModel.disposables);
        // Combines the clear-account result with the login state through BoolAndFunction. Both
        // results and errors are ignored at subscribe.
        k2.b.r.b it2 = viewModel.memberRepository.clearAccount().b(k2.b.x.a.c)
                .a(viewModel.otherRepository.getLoginState(), new BoolAndFunction()).a(k2.b.q.a.a.a())
                .b(DisposableIgnoreConsumer.INSTANCE).c(new LogoutResultConsumer<>(viewModel))
                .a(BooleanIgnoreConsumer.INSTANCE, ThrowableIgnoreConsumer.INSTANCE);
        l2.r.b.d.a((Object) it2, "memberRepository.clearAc\u2026      }.subscribe({}, {})");
        i2.e.b.n.d.a(it2, viewModel.disposables);
        Intent intent = new Intent();
        // This action string must match the receivers' filter; LoginResultObserver broadcasts the
        // same string after login.
        intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
        Context context = this.fragment.getContext();
        if (context != null) {
            h2.q.a.a.a(context).a(intent);
            i2.e.b.n.d.a(this.fragment.getAnalytics(), "log_out_success", "screen", "member_center");
            // The ad position and counters restart at zero, so the next ReloadTask run loads
            // position 0.
            AdPreferences.adPosition = 0;
            AdPreferences.adLoadCount = 0;
            AdPreferences.adShownCount = 0;
            ConstraintLayout constraintLayout = (ConstraintLayout) this.fragment.findCachedViewById(ViewIds.lotteryBanner);
            l2.r.b.d.a((Object) constraintLayout, "lotteryBanner");
            // 8 is View.GONE, so the lottery banner is hidden after logout.
            constraintLayout.setVisibility(8);
            this.fragment.getMainViewModel().clearState();
            ((NotificationViewModel) this.fragment.notificationViewModel.getValue()).loadUnreadCount();
            return l2.n.a;
        }
        // Reached only when the fragment has no context. By then the caches are cleared and the
        // requests have started, but the broadcast, analytics and ad reset are skipped.
        l2.r.b.d.a();
        throw null;
    }
}
