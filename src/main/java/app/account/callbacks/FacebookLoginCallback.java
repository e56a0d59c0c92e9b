/*
 * Receives the outcome of a Facebook login on the login screen. Cancel and error are only logged.
 * On success, the result's access token is used to build a Graph "me" request whose reply goes to
 * the activity's Graph callback; the request asks for id, name, email and age range and is sent
 * asynchronously. The profile data therefore reaches the login flow only through that callback,
 * after onSuccess has returned.
 */
package app.account.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import timber.log.Timber;

import tw.com.ixralor.view.account.subPage.LoginActivity;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final LoginActivity activity;

    @Override
    public void onCancel() {
        Timber.d("Facebook login result : cancel", new Object[0]);
    }

    public FacebookLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onError(FacebookException error) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Facebook login result : ");
        // A non-null error only has its message logged, and the user stays on the screen.
        if (error != null) {
            stringBuilder.append(error.getMessage());
            Timber.d(stringBuilder.toString(), new Object[0]);
            return;
        }
        // A null error fails the not-null check, so the method throws rather than returning.
        Intrinsics.checkNotNull(error);
        throw null;
    }

    @Override
    public void onSuccess(LoginResult o) {
        LoginResult it = o;
        Timber.d("Facebook login result : " + it, new Object[0]);
        if (it != null) {
            // The request is created first so that the parameters below can be attached to it
            // before it is executed.
            GraphRequest request = GraphRequest.newMeRequest(it.getAccessToken(), this.activity.getFacebookGraphCallback());
            Object[] objArr = new Object[0];
            Timber.d(new StringBuilder("Facebook login result : ").append(it.getAccessToken()).toString(), objArr);
            AccessToken accessToken = it.getAccessToken();
            Intrinsics.checkNotNullExpressionValue(accessToken, "it.accessToken");
            objArr = new Object[0];
            // the token itself is kept out of the log
            Timber.d(new StringBuilder("Facebook login result : ").append("***").toString(), objArr);
            accessToken = it.getAccessToken();
            Intrinsics.checkNotNullExpressionValue(accessToken, "it.accessToken");
            objArr = new Object[0];
            Timber.d(new StringBuilder("Facebook login result : ").append(accessToken.getPermissions()).toString(), objArr);
            accessToken = it.getAccessToken();
            Intrinsics.checkNotNullExpressionValue(accessToken, "it.accessToken");
            Iterable<String> permissions = (Iterable<String>) accessToken.getPermissions();
            Intrinsics.checkNotNullExpressionValue(permissions, "it.accessToken.permissions");
            String str = "";
            for (String permission : permissions) {
                str = str + permission + ",";
            }
            Bundle parameters = new Bundle();
            // Graph returns only the fields named here, so changing this list changes what the
            // activity's Graph callback can read from the reply.
            parameters.putString("fields", "id,name,email,age_range");
            Intrinsics.checkNotNullExpressionValue(request, "request");
            // Parameters are attached before executeAsync() is called; nothing is sent when the
            // result is null.
            request.setParameters(parameters);
            request.executeAsync();
        }
    }
}
