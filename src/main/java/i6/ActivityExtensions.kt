package i6

import android.app.Activity

/** Leaves the screen with the slide-out transition. */
fun Activity.back() = ActivityNavigator.finishActivity(this)

fun Activity.createLoadingDialog() = ActivityNavigator.createLoadingDialog(this)
