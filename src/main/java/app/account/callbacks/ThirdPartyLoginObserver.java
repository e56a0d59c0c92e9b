/*
 * The order of the checks matters: a non-empty message wins and ends the handling. Otherwise a
 * positive member id starts a login through the member view model, and anything else (mid of 0 or
 * below) sends the user to identity verification with the third-party user id.
 */
package app.account.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.SwitchCompat;

import app.ids.ViewIds;
import app.ui.toast.CustomToast;
import app.feature.jobs.MemberLoginViewModel;

import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;
import tw.com.ixralor.view.account.subPage.LoginActivity;

/**
 * Handles the result of a third-party login: shows its message, logs in a known member or continues with the user id.
 */
public final class ThirdPartyLoginObserver<T> implements Observer {
    public final LoginActivity activity;

    public ThirdPartyLoginObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(Object o) {
        ThirdPartAppleLogin result = (ThirdPartAppleLogin) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(result.getMessage(), "")) {
            new CustomToast().showBlueToast(this.activity, result.getMessage());
        } else if (result.getMid() > 0) {
            MemberLoginViewModel memberViewModelFor = LoginActivity.getMemberViewModelFor(this.activity);
            String valueOf = String.valueOf(result.getMid());
            SwitchCompat switchCompat = (SwitchCompat) this.activity.findViewById(ViewIds.rememberSwitch);
            Intrinsics.checkNotNullExpressionValue(switchCompat, "rememberSwitch");
            // The member id stands in for the account and password, which are passed empty, and
            // the remember-me switch's current state is carried over; e.g. mid 42 logs in with the
            // id "42".
            MemberLoginViewModel.login$default(memberViewModelFor, "", "", valueOf, switchCompat.isChecked(), null, 16);
        } else {
            LoginActivity.goToIdentityVerification(this.activity, result.getUser_id());
        }
    }
}
