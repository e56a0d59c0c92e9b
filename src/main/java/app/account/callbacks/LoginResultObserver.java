/*
 * Turns the view model's login result into behaviour on the login screen. A success notifies the
 * rest of the app with a local broadcast that asks other screens to reload and with a
 * LoginSuccessEvent on EventBus. It then logs a "login" analytics event tagged with the sign-in
 * method and requests an auto-login token, doing the work on an IO thread and handling the reply
 * on the main thread. An error only shows its message as a toast, and any other result is ignored.
 */
package app.account.callbacks;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lx.FolderRequestsKt;
import session.TokenHolder;

import app.ui.toast.CustomToast;
import app.feature.jobs.MemberLoginViewModel;

import tw.com.ixralor.view.account.subPage.LoginActivity;

public final class LoginResultObserver<T> implements Observer {
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(Object o) {
        MemberLoginViewModel.LoginResult result = (MemberLoginViewModel.LoginResult) o;
        if (result instanceof MemberLoginViewModel.LoginResult.Success) {
            String method;
            Intent intent = new Intent();
            // Receivers registered for this exact action string reload their data; LogoutAction
            // sends the same action after logout.
            intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
            EventBus.getDefault().post(new event.LoginSuccessEvent());
            Bundle bundle = new Bundle();
            // Maps the success type's ordinal to the analytics method: 0 normal, 1 facebook, 2
            // google, 3 Apple. Reordering the enum changes these labels, and an ordinal of 4 or
            // more sends the event without a method.
            switch (((MemberLoginViewModel.LoginResult.Success) result).type.ordinal()) {
                case 0:
                    method = "normal";
                    break;
                case 1:
                    method = "facebook";
                    break;
                case 2:
                    method = "google";
                    break;
                case 3:
                    method = "Apple";
                    break;
                default:
                    method = null;
                    break;
            }
            if (method != null) {
                bundle.putString("method", method);
            }
            LoginActivity.getFirebaseAnalytics(this.activity).logEvent("login", bundle);
            // The screen closes only on success; on error the message is shown and the user stays
            // here. It closes once the sign-in's auto-login token is fetched, with the result
            // AutoLoginUrl waits for (without a token when the fetch fails).
            final LoginActivity loginActivity = this.activity;
            // The request form is built first and then sent through flatMap, so the token call is
            // made only once the form is ready.
            FolderRequestsKt.accountForm("members", "getAutoLoginToken", Collections.<String, String>emptyMap())
                    .flatMap(form -> FolderRequestsKt.getFolderApi().getAutoLoginToken(form))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Only a non-null body with a non-empty token is stored and reported; e.g.
                        // an empty token leaves the result unset, and the screen still closes
                        // below.
                        if (response.body() != null && !response.body().getToken().isEmpty()) {
                            TokenHolder.INSTANCE.setAutoLoginToken(response.body().getToken());
                            loginActivity.setResult(LoginActivity.AUTO_LOGIN_TOKEN_UPDATE);
                        }
                        loginActivity.finish();
                    }, error -> loginActivity.finish());
        } else if (result instanceof MemberLoginViewModel.LoginResult.Error) {
            new CustomToast().showBlueToast(this.activity, ((MemberLoginViewModel.LoginResult.Error) result).msg);
        }
    }
}
