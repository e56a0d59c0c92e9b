package app.notification.list;

import com.google.firebase.analytics.FirebaseAnalytics;

import tw.com.ixralor.FindJobApplication;

/**
 * Supplies the app-wide FirebaseAnalytics instance to the fragment's analytics delegate. One
 * shared instance is created in the static block.
 */
public final class FirebaseAnalyticsProvider extends l2.r.b.e implements l2.r.a.a<FirebaseAnalytics> {
    public static final FirebaseAnalyticsProvider INSTANCE;

    @Override
    public FirebaseAnalytics a() {
        return FindJobApplication.getFirebaseAnalytics();
    }

    public FirebaseAnalyticsProvider() {
        super(0);
    }

    static {
        FirebaseAnalyticsProvider provider = new FirebaseAnalyticsProvider();
        INSTANCE = provider;
    }
}
