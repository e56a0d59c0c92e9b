package tw.com.ixralor.view;

import com.google.firebase.analytics.FirebaseAnalytics;

import l2.r.a.a;
import l2.r.b.e;

import tw.com.ixralor.FindJobApplication;

/**
 * Returns the FirebaseAnalytics held by FindJobApplication rather than creating one.
 */
public final class AnalyticsProvider extends e implements a<FirebaseAnalytics> {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    public AnalyticsProvider() {
        super(0);
    }

    @Override
    public FirebaseAnalytics a() {
        return FindJobApplication.getAnalytics();
    }
}
