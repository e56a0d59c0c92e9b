/*
 * A no-argument callback that logs an analytics "login" event. Its "method" value depends on the
 * type it was built with, and it reaches the analytics object through the submit listener's
 * activity.
 */
package app.account.verification;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;

public final class LoginAction extends Lambda<Unit> implements Function0<Unit> {

    public final int type;
    /**
     * Must be a SubmitClickListener, because it is cast on every call.
     */
    public final Object listener;

    public LoginAction(int type, Object listener) {
        super(0);
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {

        // Type 0 logs facebook, 1 logs google and 2 logs Apple, matching the bind branches that
        // create it. Any other type reaches throw null, which raises a NullPointerException.
        switch (type) {

            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("method", "facebook");
                ((SubmitClickListener) listener).activity.getAnalytics().logEvent("login", bundle);
                return Unit.INSTANCE;
            }

            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("method", "google");
                ((SubmitClickListener) listener).activity.getAnalytics().logEvent("login", bundle);
                return Unit.INSTANCE;
            }
            case 2: {

                Bundle bundle = new Bundle();
                bundle.putString("method", "Apple");
                ((SubmitClickListener) listener).activity.getAnalytics().logEvent("login", bundle);
                return Unit.INSTANCE;
            }
        }
        throw null;
    }
}
