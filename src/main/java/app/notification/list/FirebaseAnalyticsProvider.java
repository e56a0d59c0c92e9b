/*
 * Supplies the application's FirebaseAnalytics instance as a zero-argument function.
 * MailListFragment hands the shared INSTANCE to a lazy delegate, so analytics is fetched only on
 * first use.
 */
package app.notification.list;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.FindJobApplication;

public final class FirebaseAnalyticsProvider extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
    public static final FirebaseAnalyticsProvider INSTANCE;

    @Override
    public FirebaseAnalytics invoke() {
        return FindJobApplication.getFirebaseAnalytics();
    }

    public FirebaseAnalyticsProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    static {
        FirebaseAnalyticsProvider provider = new FirebaseAnalyticsProvider();
        INSTANCE = provider;
    }
}
