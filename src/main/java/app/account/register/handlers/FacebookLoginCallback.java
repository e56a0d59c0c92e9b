/*
 * Receives the outcome of a Facebook login. Cancel and error only write debug lines through
 * Timber. On success with a non-null result, it builds a Graph API "me" request from the access
 * token, using the activity's getFacebookCallback as the response handler. It then logs the token
 * object, its token string and its permissions, limits the requested profile fields, and runs the
 * request asynchronously. The profile data therefore arrives later in that activity callback, not
 * in this class.
 */
package app.account.register.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;


import tw.com.ixralor.view.account.subPage.register.RegisterActivity;

public final class FacebookLoginCallback implements com.facebook.FacebookCallback<com.facebook.login.LoginResult> {

    public FacebookLoginCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // The message has no format placeholders, so the empty args array only fills Timber's
        // varargs parameter.
        final String message = "Facebook login result : cancel";
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
    }

    @Override
    public void onError(com.facebook.FacebookException it) {

        StringBuilder sb = new StringBuilder();
        sb.append("Facebook login result : ");
        // A null exception is rejected by throwing before getMessage is reached.
        if (it == null) {
            Intrinsics.checkNotNull(it);
            throw null;
        }
        sb.append(it.getMessage());
        String message = sb.toString();
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
    }

    @Override
    public void onSuccess(com.facebook.login.LoginResult obj) {
        com.facebook.login.LoginResult it = obj;
        // Concatenating a null result yields the text "null", so this log line runs even when the
        // null check below then skips everything.
        final String message = "Facebook login result : " + it;
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);

        // A null result means no Graph request is built or run, and nothing further is reported.
        if (it != null) {
            final com.facebook.AccessToken accessToken = it.getAccessToken();
            // The request is created before the logging blocks, but it only goes out at
            // executeAsync at the end.
            final com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(accessToken, this.activity.getFacebookCallback());

            {
                final StringBuilder sb = new StringBuilder();
                sb.append("Facebook login result : ");
                sb.append(accessToken);
                final String message1 = sb.toString();
                Object[] args1 = new Object[0];
                timber.log.Timber.d(message1, args1);
            }

            {
                final StringBuilder sb = new StringBuilder();
                sb.append("Facebook login result : ");
                final com.facebook.AccessToken it0 = it.getAccessToken();
                // checkNotNullExpressionValue throws if the token is null, so getToken is only
                // called on a real token.
                Intrinsics.checkNotNullExpressionValue(it0, "it.accessToken");
                sb.append(it0.getToken());
                final String message2 = sb.toString();
                Object[] args2 = new Object[0];
                timber.log.Timber.d(message2, args2);
            }

            {
                final StringBuilder sb = new StringBuilder();
                sb.append("Facebook login result : ");
                final com.facebook.AccessToken it0 = it.getAccessToken();
                Intrinsics.checkNotNullExpressionValue(it0, "it.accessToken");
                sb.append(it0.getPermissions());
                final String message3 = sb.toString();
                Object[] args3 = new Object[0];
                timber.log.Timber.d(message3, args3);
            }
            {
                // joins the granted permissions; the result is not used further
                final StringBuilder sb = new StringBuilder();
                sb.append("");
                final com.facebook.AccessToken it0 = it.getAccessToken();
                Intrinsics.checkNotNullExpressionValue(it0, "it.accessToken");
                final Iterable<String> it1 = it0.getPermissions();
                Intrinsics.checkNotNullExpressionValue(it1, "it.accessToken.permissions");
                // Each permission is followed by a comma. For example, "email" and
                // "public_profile" give "email,public_profile,".
                for (String o : it1) {
                    sb.append(o);
                    sb.append(",");
                }
            }

            final Bundle parameters = new Bundle();
            // The Graph "fields" parameter is a comma-separated list that limits which profile
            // fields the response carries.
            parameters.putString("fields", "id,name,email,age_range");
            Intrinsics.checkNotNullExpressionValue(request, "request");
            request.setParameters(parameters);
            // executeAsync returns immediately; the response is delivered to the callback given to
            // newMeRequest.
            request.executeAsync();
        }
    }

    public final RegisterActivity activity;
}
