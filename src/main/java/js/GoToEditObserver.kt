package js

import android.content.Intent
import cy.ResumeStudentCompetitionHomeViewModel
import i6.ActivityNavigator
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionHome.ResumeStudentCompetitionHomeActivity

/** Case 21: the competition list opens the edit page asked for (an entry's id, or none for a new entry). */
class GoToEditObserver(
    private val case: Int,
    private val activity: ResumeStudentCompetitionHomeActivity,
    private val viewModel: ResumeStudentCompetitionHomeViewModel
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (case != 21) return
        val intent = Intent(activity, ResumeStudentCompetitionEditActivity::class.java)
        intent.putExtra("resumeId", viewModel.resumeId)
        (value as String?)?.let { intent.putExtra("competitionId", it) }
        activity.resultLauncher.launch(intent)
        ActivityNavigator.startTransition(activity)
    }
}
