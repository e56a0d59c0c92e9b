/*
 * Logs one Firebase screen_view event per call, with the activity's simple class name as both
 * screen name and screen class.
 */
package i8

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import tw.com.ixralor.view.CheckAPIActivity

/** Logs a screen view under the activity's class name. */
object ScreenTracker {
    /**
     * JvmStatic lets Java activities call ScreenTracker.track(this) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun track(activity: CheckAPIActivity) {
        activity.getAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, activity.javaClass.simpleName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
        })
    }
}
