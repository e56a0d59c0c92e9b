package navigation

import android.app.Activity
import timber.log.Timber

/** Closes a screen that can't show what it was opened for, logging why. */
fun Activity.toFinish(reason: String) {
    Timber.w(reason)
    finish()
}

/** Leaves the screen with the slide-out transition. */
fun Activity.goBack() = i6.ActivityNavigator.goBack(this)
