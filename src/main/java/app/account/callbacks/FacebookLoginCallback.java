package app.account.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import i2.d.l0.v;

import q2.a.a;

import tw.com.ixralor.view.account.subPage.LoginActivity;

public final class FacebookLoginCallback implements i2.d.h {
    public final LoginActivity activity;

    /**
     * Cancel is only logged; the login screen is left as it is.
     */
    @Override
    public void a() {
        a.d.a("Facebook login result : cancel", new Object[0]);
    }

    public FacebookLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void a(i2.d.j error) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Facebook login result : ");
        // A null error is not expected; it ends in an exception instead of a log line.
        if (error != null) {
            stringBuilder.append(error.getMessage());
            a.d.a(stringBuilder.toString(), new Object[0]);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void a(Object o) {
        v it = (v) o;
        a.d.a("Facebook login result : " + it, new Object[0]);
        if (it != null) {
            // The request is built from the result's access token and the activity's
            // facebookCallback.
            i2.d.r request = i2.d.r.a(it.a, this.activity.facebookCallback);
            Object[] objArr = new Object[0];
            a.d.a(new StringBuilder("Facebook login result : ").append(it.a).toString(), objArr);
            i2.d.a accessToken = it.a;
            Intrinsics.checkNotNullExpressionValue(accessToken, "it.accessToken");
            objArr = new Object[0];
            // the token itself is kept out of the log
            a.d.a(new StringBuilder("Facebook login result : ").append("***").toString(), objArr);
            accessToken = it.a;
            Intrinsics.checkNotNullExpressionValue(accessToken, "it.accessToken");
            objArr = new Object[0];
            a.d.a(new StringBuilder("Facebook login result : ").append(accessToken.c).toString(), objArr);
            accessToken = it.a;
            Intrinsics.checkNotNullExpressionValue(accessToken, "it.accessToken");
            Iterable<String> permissions = (Iterable<String>) accessToken.c;
            Intrinsics.checkNotNullExpressionValue(permissions, "it.accessToken.permissions");
            String str = "";
            for (String permission : permissions) {
                str = str + permission + ",";
            }
            Bundle parameters = new Bundle();
            // The requested fields limit the profile reply to id, name, email and age range.
            parameters.putString("fields", "id,name,email,age_range");
            Intrinsics.checkNotNullExpressionValue(request, "request");
            // Parameters are attached before request.c() is called; nothing is sent when the
            // result is null.
            request.f = parameters;
            request.c();
        }
    }
}
