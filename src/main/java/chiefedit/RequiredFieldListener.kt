package chiefedit

import hr.CustomViewsRequired
import tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit.ResumeStudentChiefEditActivity

/**
 * The chief edit page's fields tell it of a change (case 0: period and title, case 1: school):
 * the form has changes, so save is offered (and leaving asks first).
 */
class RequiredFieldListener(val activity: ResumeStudentChiefEditActivity, val case: Int) : CustomViewsRequired {
    override fun getCheckRequired() {
        activity.viewModel.saveEnabled.value = true
    }
}
