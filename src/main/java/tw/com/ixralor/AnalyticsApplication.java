package tw.com.ixralor;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.branch.referral.Branch;

import java.util.HashMap;

/** The application that hands the older screens (AppPublic) their analytics tracker, one per name. */
public class AnalyticsApplication extends Application {
    public enum TrackerName {
        GLOBAL_TRACKER
    }

    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The older screens call Branch.getInstance() (Leading, JobDetail, CompDetail), which is
        // null until the SDK is set up here; it reads its key from the manifest.
        Branch.getAutoInstance(this);
    }

    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!trackers.containsKey(trackerId)) {
            trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(trackerId.name()));
        }
        return trackers.get(trackerId);
    }
}
