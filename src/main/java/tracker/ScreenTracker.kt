package tracker

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import tw.com.ixralor.view.CheckAPIActivity

/** The screen named by the last tracked event; cleared when a screen hands control back. */
object ScreenTracker {
    var screen: String? = null

    fun clear() {
        screen = null
    }
}

/** Logs an event with its parameters to one analytics service. */
fun interface EventTracker {
    fun logEvent(params: Bundle, name: String)
}

val CheckAPIActivity.firebaseTracker: EventTracker
    get() = EventTracker { params, name -> analytics.logEvent(name, params) }

val CheckAPIActivity.facebookTracker: EventTracker
    get() = EventTracker { params, name -> AppEventsLogger.newLogger(this).logEvent(name, params) }
