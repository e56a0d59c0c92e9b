package app.account.register.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import i2.d.l0.v;
import i2.d.r;

import tw.com.ixralor.view.account.subPage.register.RegisterActivity;

/**
 * Handles the three Facebook login outcomes (cancel, error and success) and logs each one.
 */
public final class FacebookLoginCallback implements i2.d.h {

    public FacebookLoginCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        final String message = "Facebook login result : cancel";
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
    }

    @Override
    public void a(i2.d.j it) {

        StringBuilder sb = new StringBuilder();
        sb.append("Facebook login result : ");
        // A null error throws here, so nothing is logged for it.
        if (it == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        sb.append(it.getMessage());
        String message = sb.toString();
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
    }

    @Override
    public void a(Object obj) {
        v it = (v) obj;
        final String message = "Facebook login result : " + it;
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);

        // A null result is only logged. No request is built for it.
        if (it != null) {
            final i2.d.a accessToken = it.a;
            // The request uses the token from this result and the activity's facebookCallback.
            final r request = r.a(accessToken, this.activity.facebookCallback);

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
                final i2.d.a it0 = it.a;
                Intrinsics.checkNotNullExpressionValue((Object) it0, "it.accessToken");
                sb.append(it0.i);
                final String message2 = sb.toString();
                Object[] args2 = new Object[0];
                timber.log.Timber.d(message2, args2);
            }

            {
                final StringBuilder sb = new StringBuilder();
                sb.append("Facebook login result : ");
                final i2.d.a it0 = it.a;
                Intrinsics.checkNotNullExpressionValue((Object) it0, "it.accessToken");
                sb.append(it0.c);
                final String message3 = sb.toString();
                Object[] args3 = new Object[0];
                timber.log.Timber.d(message3, args3);
            }
            {
                // joins the granted permissions; the result is not used further
                final StringBuilder sb = new StringBuilder();
                sb.append("");
                final i2.d.a it0 = it.a;
                Intrinsics.checkNotNullExpressionValue((Object) it0, "it.accessToken");
                final Iterable<String> it1 = it0.c;
                Intrinsics.checkNotNullExpressionValue((Object) it1, "it.accessToken.permissions");
                for (String o : it1) {
                    sb.append(o);
                    sb.append(",");
                }
            }

            final Bundle parameters = new Bundle();
            // Only these four fields are asked for. Any other field needed from the response has
            // to be added to this list.
            parameters.putString("fields", "id,name,email,age_range");
            Intrinsics.checkNotNullExpressionValue((Object) request, "request");
            request.f = parameters;
            request.c();
        }
    }

    public final RegisterActivity activity;
}
