package navigation

import android.app.Activity
import android.app.Dialog
import i6.ActivityNavigator

/** The app's loading dialog for this screen (not shown yet). */
fun Activity.createLoadingDialog(): Dialog = ActivityNavigator.createLoadingDialog(this)
