package chiefedit

import tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit.ResumeStudentChiefEditActivity

/** Case 3: the chief edit page's title field; its error messages carry no link to follow. */
class CustomEditorListener(val activity: ResumeStudentChiefEditActivity, val case: Int) : fr.CustomEditorListener {
    override fun onLinkClick(keyword: String) {
    }
}
