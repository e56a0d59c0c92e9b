package tw

import fr.CustomEditorListener
import hr.CustomViewsRequired
import tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit.ResumeStudentCommunityEditActivity

/**
 * The club edit page's fields (0 period and club name, 1 position and school): a change offers save;
 * their error messages carry no link to follow.
 */
class EditorListener(private val activity: ResumeStudentCommunityEditActivity, private val case: Int) : CustomViewsRequired, CustomEditorListener {
    override fun getCheckRequired() {
        activity.binding.saveButton.isEnabled = true
    }

    override fun onLinkClick(keyword: String) {
    }
}
