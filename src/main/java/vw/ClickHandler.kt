/*
 * Sends a click on the competition edit page to the activity's view model, chosen by case. The
 * click either deletes the entry or saves a SaveStudentCompetitionData built from the editors and
 * the picked date. Any other case does nothing.
 */
package vw

import android.view.View
import tw.com.ixralor.model.data.requestParameter.SaveStudentCompetitionData
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity

/** The competition edit page's buttons: case 0 deletes the entry, case 1 saves the form (a new entry: competition id "0"). */
class ClickHandler(private val activity: ResumeStudentCompetitionEditActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = activity.getViewModel()
        when (case) {
            0 -> viewModel.delete()
            1 -> activity.binfing.apply {
                // An empty competitionId is sent as "0" and a null mDate as "", so neither field
                // is sent as null.
                viewModel.save(SaveStudentCompetitionData(
                    resumeId = viewModel.resumeId,
                    competitionId = viewModel.competitionId.ifEmpty { "0" },
                    school = secondEditor.value,
                    competition = firstEditor.value,
                    level = requiredSelector.value,
                    date = viewModel.mDate.value ?: "",
                    content = ctpStudentCompetitionEditContent.value
                ))
            }
        }
    }
}
