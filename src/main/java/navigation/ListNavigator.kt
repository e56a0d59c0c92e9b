package navigation

import android.app.Activity

/** The list screen's navigator: the activity that opens the list's next screens. */
class ListNavigator(val activity: Activity)
