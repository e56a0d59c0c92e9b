package tracking

import app.util.trackUserEvent
import com.google.firebase.analytics.FirebaseAnalytics

/** The apply screens' click events: the event with the screen it came from ("screen"). */
object TrackingUtils {
    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, event: String, screen: String) {
        analytics.trackUserEvent(event, "screen", screen)
    }
}
