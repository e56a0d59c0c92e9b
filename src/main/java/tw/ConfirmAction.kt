package tw

import ba.DialogHelper
import i6.ActivityNavigator
import qm.OnOkPressedListener
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.resumeCenter.TextValueData
import tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit.ResumeStudentCommunityEditActivity
import zq.DateValidationRequest

/**
 * The club edit page's actions, told apart by a case number. Case 0: the period field asks for the
 * start, then the end month ("yyyy-MM"). Case 2: leaving without saving was confirmed.
 */
class ConfirmAction(private val activity: ResumeStudentCommunityEditActivity, private val case: Int) : OnOkPressedListener, () -> Unit {
    override fun onOkPressed() = invoke()

    override fun invoke() {
        when (case) {
            0 -> DialogHelper.showPicker(activity, DateValidationRequest("開始時間", "during_start", 0, 0, 0), null) { start ->
                DialogHelper.showPicker(activity, DateValidationRequest("結束時間", "during_end", 0, 0, 0), null) { end ->
                    val startMonth = start.substring(0, 7)
                    val endMonth = end.substring(0, 7)
                    activity.viewModel.obtainTime.value =
                        DuringData(TextValueData(startMonth, startMonth), TextValueData(endMonth, endMonth))
                }
            }
            2 -> ActivityNavigator.closeActivity(activity)
        }
    }
}
