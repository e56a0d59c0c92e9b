package cw

import hr.CustomViewsRequired
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseCompetitionData
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionHome.ResumeStudentCompetitionHomeActivity

/**
 * The competition screens' callbacks, told apart by a case number. Case 4 (the list): a tapped entry
 * asks for its edit page. Case 2 (the edit page): a field changed, so save is offered.
 */
class ViewCallback(private val host: Any, private val case: Int) : CustomViewsRequired {
    fun onItemClick(item: GetResumeEditIndexResponseCompetitionData) {
        if (case == 4) (host as ResumeStudentCompetitionHomeActivity).getViewModel().mGoToEdit.value = item.id.toString()
    }

    override fun getCheckRequired() {
        if (case == 2) (host as ResumeStudentCompetitionEditActivity).binfing.btnSave.isEnabled = true
    }
}
