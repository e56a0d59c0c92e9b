/*
 * Posted when the keyboard hides to undo changes made while it was shown: 0 clears focus from the
 * introduction text, 1 shows the bottom send button, 2 shows the envelope, and any other value
 * does nothing.
 */
package tw.com.ixralor.view.applyToJob

import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import tw.com.ixralor.R

class ViewVisibilityRunnable(
    private val position: Int,
    private val activity: ApplyForJobActivity
) : Runnable {
    override fun run() {
        when (position) {
            0 -> activity.findViewById<EditText>(R.id.introduceSelfText).clearFocus()
            1 -> activity.findViewById<ConstraintLayout>(R.id.bottomSendBtn).visibility =
                View.VISIBLE
            2 -> activity.findViewById<ImageView>(R.id.bottomEnvelope).visibility =
                View.VISIBLE
        }
    }
}
