package i6

import android.app.Activity

/** After a screen that came up from the bottom (it shows a close icon) finished: it goes back down. */
fun Activity.closePage() = ActivityNavigator.overrideCloseTransition(this)

/** After a screen finished: it slides out to the right. */
fun Activity.returnPage() = ActivityNavigator.applyBackTransition(this)
