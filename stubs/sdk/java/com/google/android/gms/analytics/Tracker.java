// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics.Tracker), which Maven Central
// does not serve (play-services-analytics-impl). Same calls; it records nothing.
package com.google.android.gms.analytics;

public class Tracker {
    Tracker() {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }
}
