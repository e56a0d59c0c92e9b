package analytics

import app.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs a user event with the screen it happened on (the "screen" parameter). */
fun trackEvent(analytics: FirebaseAnalytics, event: String, screen: String) {
    Utils.trackUserEvent(analytics, event, "screen", screen)
}
