package bw

import android.view.View
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionHome.ResumeStudentCompetitionHomeActivity

/** Case 5: the competition list's add button asks for the edit page of a new entry; case 4: the club list's back button. */
class ViewClickListener(private val activity: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (case == 5) (activity as ResumeStudentCompetitionHomeActivity).getViewModel().mGoToEdit.value = null
        if (case == 4) (activity as android.app.Activity).onBackPressed()
    }
}
