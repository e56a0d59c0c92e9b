/*
 * Turns the chief edit page's two buttons into view-model calls. Delete needs no arguments. Save
 * gathers the three text fields and the period into one SaveStudentChiefData. The period comes
 * from the view model rather than from its field, so it carries the "yyyy-MM" values that
 * EditActionHandler stored.
 */
package chiefedit

import android.view.View
import tw.com.ixralor.model.data.requestParameter.SaveStudentChiefData
import tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit.ResumeStudentChiefEditActivity

/** The chief edit page's buttons: case 0 deletes the entry, case 1 saves the form (a new entry: chief id "0"). */
class EditClickListener(val activity: ResumeStudentChiefEditActivity, val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        when (case) {
            0 -> viewModel.delete()
            1 -> {
                // This is null when no period was ever picked, and both ends are then sent as
                // empty strings.
                val period = viewModel.periodData.value
                activity.binding.apply {
                    viewModel.save(SaveStudentChiefData(
                        resumeId = viewModel.resumeId,
                        chiefId = viewModel.chiefId.ifEmpty { "0" },
                        school = ctpStudentChiefName.value,
                        title = ctpStudentChiefContent.value,
                        duringStart = period?.start?.value ?: "",
                        duringEnd = period?.end?.value ?: "",
                        content = ctpStudentChiefPositionContent.value
                    ))
                }
            }
        }
    }
}
