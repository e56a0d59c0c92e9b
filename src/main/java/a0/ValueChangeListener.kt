package a0

import android.content.Intent
import callback.IntentLauncher
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity

/**
 * The description fields open the long input through their page's launcher: case 6 the competition
 * edit page, case 5 the club edit page.
 */
class ValueChangeListener(private val activity: Any, private val case: Int) : IntentLauncher {
    override fun launchIntent(intent: Intent, fieldName: String) {
        if (case == 6) (activity as ResumeStudentCompetitionEditActivity).resultLauncher.launch(intent)
        if (case == 5) (activity as tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit.ResumeStudentCommunityEditActivity).activityResultLauncher.launch(intent)
    }
}
