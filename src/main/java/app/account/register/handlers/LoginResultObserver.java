/*
 * Handles each ThirdPartAppleLogin value. A non-empty message is shown as a blue toast. Otherwise,
 * a positive mid logs in through the member repository, and any other mid starts identity
 * verification with the user_id.
 */
package app.account.register.handlers;

import androidx.lifecycle.Observer;
import app.ui.toast.CustomToast;

import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;
import tw.com.ixralor.view.account.subPage.register.RegisterActivity;

public final class LoginResultObserver<T> implements Observer {

    public LoginResultObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ThirdPartAppleLogin threePartLoginBean = (ThirdPartAppleLogin) o;
        // The message is checked first, so any message wins even when a mid is present.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(threePartLoginBean.getMessage(), "")) {
            new CustomToast().showBlueToast(this.activity, threePartLoginBean.getMessage());
        } else if (threePartLoginBean.getMid() > 0) {
            // Empty account and password with the mid as third argument; for example, mid 42
            // becomes login("", "", "42"), while mid 0 falls through to verification.
            this.activity.getMemberRepository().login("", "", String.valueOf(threePartLoginBean.getMid()));
        } else {
            RegisterActivity.startIdentityVerification(this.activity, threePartLoginBean.getUser_id());
        }
    }

    public final RegisterActivity activity;
}
