/*
 * Hands out the app's shared FirebaseAnalytics instance as a Kotlin zero-argument function, reused
 * through INSTANCE by lazy holders such as the fragment's firebaseAnalytics.
 */
package app.notification.tab;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tw.com.ixralor.FindJobApplication;

public final class AnalyticsProvider extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    @Override
    public FirebaseAnalytics invoke() {
        return FindJobApplication.getFirebaseAnalytics();
    }

    public AnalyticsProvider() {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
    }
}
