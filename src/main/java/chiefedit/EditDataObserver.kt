package chiefedit

import androidx.lifecycle.Observer
import tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit.ResumeStudentChiefEditActivity

/** Case 0: the title goes into its field; case 1: save is offered or not. */
class EditDataObserver(val activity: ResumeStudentChiefEditActivity, val case: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (case) {
            0 -> activity.binding.ctpStudentChiefContent.value = value as String
            1 -> activity.binding.btnSave.isEnabled = value == true
        }
    }
}
