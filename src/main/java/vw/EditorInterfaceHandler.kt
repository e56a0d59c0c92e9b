package vw

import fr.CustomEditorListener
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity

/** The competition edit page's two editors (0 first, 1 second); their error messages carry no link to follow. */
class EditorInterfaceHandler(private val activity: ResumeStudentCompetitionEditActivity, private val case: Int) : CustomEditorListener {
    override fun onLinkClick(keyword: String) {
    }
}
