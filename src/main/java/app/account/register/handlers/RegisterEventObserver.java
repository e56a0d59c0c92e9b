/*
 * Maps each LoginState emitted to the registration screen onto a login call or a screen change.
 * The third-party and credential states log in through the member repository. SuccessState
 * broadcasts a local reload request and opens MainActivity. FailureState opens SuccessActivity
 * with no transition animation, IdleState opens phone verification, and LoadingState opens
 * identity-number verification. FinishedState, like any state not listed, causes no action.
 */
package app.account.register.handlers;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import app.feature.jobs.LoginViewModel.LoginState;
import app.ids.ViewIds;
import app.ui.permission.DialogHelper;

import com.google.android.material.textfield.TextInputEditText;

import tw.com.ixralor.view.account.subPage.SuccessActivity;
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;
import tw.com.ixralor.view.account.subPage.identityVerification.PhoneVerificationActivity;
import tw.com.ixralor.view.account.subPage.register.RegisterActivity;
import tw.com.ixralor.view.main.MainActivity;

public final class RegisterEventObserver<T> implements Observer {

    public RegisterEventObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer type means this cast relies on the observed data only ever holding
        // LoginState values.
        LoginState it = (LoginState) o;

        Intent intent;
        if (it instanceof LoginState.FinishedState) {
            // nothing to do once finished
        } else if (it instanceof LoginState.LoginByThirdPart) {
            LoginState.LoginByThirdPart login = (LoginState.LoginByThirdPart) it;
            // Passes empty account and password with the mid as the third argument, the same
            // convention LoginResultObserver uses.
            this.activity.getMemberRepository().login("", "", login.mid);
        } else if (it instanceof LoginState.SuccessState) {
            // A local broadcast reaches only receivers in this app registered for this exact
            // action string, so the text must match their filter character for character.
            Intent reloadIntent = new Intent("reloadJobAndOnlineInquriyAndNotificationAndAccount");
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(reloadIntent);
            intent = new Intent(this.activity, MainActivity.class);

            this.activity.startActivity(intent);
        } else if (it instanceof LoginState.FailureState) {
            Intent goSuccess = new Intent(this.activity, SuccessActivity.class);
            this.activity.startActivity(goSuccess);
            // Passing 0 for both enter and exit animations makes this screen switch happen without
            // a transition.
            activity.overridePendingTransition(0, 0);
        } else if (it instanceof LoginState.LoginCredentials) {
            this.activity.getMemberRepository();
            LoginState.LoginCredentials credentials = (LoginState.LoginCredentials) it;
            if (credentials != null) {
                Intrinsics.checkNotNullParameter(credentials, "account");
            }
            // Here account and password are filled and the third argument is empty, the reverse of
            // the third-party path.
            this.activity.getMemberRepository().login(credentials.account, credentials.password, "");
        } else if (it instanceof LoginState.IdleState) {
            final String message = "hello ";
            Object[] args = new Object[0];
            timber.log.Timber.d(message, args);
            Intent intent2 = new Intent(this.activity, PhoneVerificationActivity.class);
            // The phone verification screen is started through DialogHelper rather than a direct
            // startActivity call.
            DialogHelper.intentToActivityRightIn(this.activity, intent2);
        } else if (it instanceof LoginState.LoadingState) {
            intent = new Intent(this.activity, IdentityNumberVerificationActivity.class);
            intent.putExtra("loginWay", this.activity.loginWay);
            TextInputEditText accountText = (TextInputEditText) this.activity.findViewById(ViewIds.accountText);
            Intrinsics.checkNotNullExpressionValue(accountText, "accountText");
            // The account field is read when this state arrives, so the IdentityNumber extra
            // carries whatever text is typed at that moment.
            intent.putExtra("IdentityNumber", String.valueOf(accountText.getText()));
            this.activity.startActivity(intent);
        }

    }

    public final RegisterActivity activity;
}
