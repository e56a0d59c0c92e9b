package a0

import android.content.Intent
import callback.IntentLauncher
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity

/** Case 6: the competition edit page's experience field opens the long input through the page's launcher. */
class ValueChangeListener(private val activity: ResumeStudentCompetitionEditActivity, private val case: Int) : IntentLauncher {
    override fun launchIntent(intent: Intent, fieldName: String) {
        if (case == 6) activity.resultLauncher.launch(intent)
    }
}
