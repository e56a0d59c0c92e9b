package notification

import androidx.core.app.NotificationManagerCompat
import tw.com.ixralor.FindJobApplication

/** The app's posted system notifications. */
object NotificationHelper {
    /** Takes every notification the app posted off the status bar. */
    @JvmStatic
    fun clear() {
        NotificationManagerCompat.from(FindJobApplication.getAppContext()).cancelAll()
    }
}
