package bw

import android.view.View
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionHome.ResumeStudentCompetitionHomeActivity

/** Case 5: the competition list's add button asks for the edit page of a new entry. */
class ViewClickListener(private val activity: ResumeStudentCompetitionHomeActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (case == 5) activity.getViewModel().mGoToEdit.value = null
    }
}
