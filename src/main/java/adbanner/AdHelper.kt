package adbanner

import android.app.Activity
import android.content.Context
import tw.com.ixralor.model.data.responseData.DigitAd

/**
 * The search list's banner ad (an ad-manager unit: no ad SDK is in the build, so nothing is drawn).
 * Showing it stores the time in HomeShowBannerTime, which keeps the next request back 12 hours.
 */
class AdHelper(private val activity: Activity) {
    fun showBanner(ad: DigitAd) {
        if (!ad.isShow) return
        activity.getSharedPreferences("tw.com.ixralor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
            .edit().putLong("HomeShowBannerTime", System.currentTimeMillis()).apply()
    }
}
