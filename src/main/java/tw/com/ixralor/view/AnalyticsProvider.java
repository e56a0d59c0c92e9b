/*
 * Supplies the application's FirebaseAnalytics as a no-argument Kotlin function that can be passed
 * to LazyKt.lazy; invoke only reads FindJobApplication.getAnalytics().
 */
package tw.com.ixralor.view;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.FindJobApplication;

public final class AnalyticsProvider extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    public AnalyticsProvider() {
        super(0);
    }

    @Override
    public FirebaseAnalytics invoke() {
        return FindJobApplication.getAnalytics();
    }
}
