/*
 * The view model and binding are read at click time, not at construction. Any case other than 0 or
 * 1 does nothing. Case 1 fills the request's fields from the bound editors.
 */
package tw

import android.view.View
import tw.com.ixralor.model.data.requestParameter.SaveStudentCommunityData
import tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit.ResumeStudentCommunityEditActivity

/** The club edit page's buttons: case 0 deletes the entry, case 1 saves the form (a new entry: community id "0"). */
class ClickListener(private val activity: ResumeStudentCommunityEditActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        when (case) {
            0 -> viewModel.delete()
            1 -> activity.binding.apply {
                val period = viewModel.obtainTime.value
                // An empty communityId becomes "0". If no period has been picked, both during
                // dates are sent as "".
                viewModel.save(SaveStudentCommunityData(
                    resumeId = viewModel.resumeId,
                    communityId = viewModel.communityId.ifEmpty { "0" },
                    school = contentEditor.value,
                    community = editor.value,
                    title = contentTitleView.value,
                    duringStart = period?.start?.value ?: "",
                    duringEnd = period?.end?.value ?: "",
                    content = ctpStudentCommunityEditContent.value
                ))
            }
        }
    }
}
