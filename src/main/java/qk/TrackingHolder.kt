package qk

import app.util.trackUserEvent
import com.google.firebase.analytics.FirebaseAnalytics
import tw.com.ixralor.FindJobApplication

/** The short-time job screen's map events: the route opened in the maps app, or in the browser when that fails. */
object TrackingHolder {
    @JvmStatic
    fun get(): TrackingHolder = this

    private val analytics: FirebaseAnalytics get() = FirebaseAnalytics.getInstance(FindJobApplication.getAppContext())

    fun logMapAppOpened() = analytics.trackUserEvent("click_map", "screen", "job_info_short_time")

    fun logMapWebOpened() = analytics.trackUserEvent("click_map_web", "screen", "job_info_short_time")
}
