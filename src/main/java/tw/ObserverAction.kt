package tw

import android.view.View
import android.widget.Toast
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.responseData.SaveStudentCommunityResponseMessages
import tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit.ResumeStudentCommunityEditActivity

/**
 * The club edit page's observers, told apart by a case number: 3 club name, 5 school, 6 position,
 * 7 period ("start ~ end"), 0 description, 1 an existing entry (delete offered), 4 the server's
 * messages on refused fields, 8 a message (toast), 2 education level (the club form has none).
 */
class ObserverAction(private val activity: ResumeStudentCommunityEditActivity, private val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (case) {
            3 -> binding.editor.value = value as String
            5 -> binding.contentEditor.value = value as String
            6 -> binding.contentTitleView.value = value as String
            7 -> (value as DuringData).let {
                binding.titleView.setValue(it.start.value + "~" + it.end.value)
                binding.titleView.setText(if (it.start.text.isEmpty()) "" else it.start.text + " ~ " + it.end.text)
            }
            0 -> {
                binding.ctpStudentCommunityEditContent.setValue(value as String)
                binding.ctpStudentCommunityEditContent.setText(value)
            }
            1 -> binding.deleteButton.visibility = if (value == true) View.VISIBLE else View.GONE
            4 -> (value as SaveStudentCommunityResponseMessages).let {
                binding.editor.setErrorMessage(it.community)
                binding.contentEditor.setErrorMessage(it.school)
                binding.contentTitleView.setErrorMessage(it.title)
                binding.titleView.setErrorMessage(it.during)
                binding.ctpStudentCommunityEditContent.setErrorMessage(it.content)
            }
            8 -> Toast.makeText(activity, value as String, Toast.LENGTH_SHORT).show()
            2 -> {}
        }
    }
}
