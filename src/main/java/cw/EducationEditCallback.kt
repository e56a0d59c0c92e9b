package cw

import android.app.Activity

/** Told by the education edit page's view model when the entry is saved: the page closes with OK. */
class EducationEditCallback(private val activity: Activity) {
    fun onSaved() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
