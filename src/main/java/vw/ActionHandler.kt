package vw

import ba.DialogHelper
import i6.ActivityNavigator
import qm.OnOkPressedListener
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity
import zq.DateValidationRequest

/**
 * The competition edit page's actions, told apart by a case number. Case 0: the date field asks for
 * the competition's month ("yyyy-MM"). Case 2: leaving without saving was confirmed.
 */
class ActionHandler(private val activity: ResumeStudentCompetitionEditActivity, private val case: Int) : OnOkPressedListener, () -> Unit {
    override fun onOkPressed() = invoke()

    override fun invoke() {
        when (case) {
            0 -> DialogHelper.showPicker(activity, DateValidationRequest("競賽日期", "date", 0, 0, 0), null) { date ->
                activity.getViewModel().mDate.value = date.substring(0, 7)
                activity.binfing.btnSave.isEnabled = true
            }
            2 -> ActivityNavigator.gotoIBIActivity(activity)
        }
    }
}
