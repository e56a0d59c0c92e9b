package surveylistener

import android.app.Activity
import android.widget.Toast
import i6.ActivityNavigator
import tw.com.ixralor.view.resumeBear.resumeSetting.closeResumeSurvey.CloseResumeSurvey

/** The outcome of closing the resume: 0 closed (its message, then the survey ends with RESULT_OK), 1 refused or failed (its message). */
class ResultHandler(private val activity: CloseResumeSurvey, private val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val message = value as String
        if (message.isNotEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        if (case == 0) {
            activity.setResult(Activity.RESULT_OK)
            ActivityNavigator.back(activity)
        }
    }
}
