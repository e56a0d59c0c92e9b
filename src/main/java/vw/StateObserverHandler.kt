package vw

import android.app.Activity
import android.widget.Toast
import i6.ActivityNavigator
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity

/**
 * The competition edit page's observers, told apart by a case number: 3 loading (the dialog), 4 an
 * error (toast), 5 the name, 2 the experience, 1 saved or deleted (back to the list with RESULT_OK);
 * the field errors 6 name, 7 date, 8 level, 0 school (an empty one clears the field's error).
 */
class StateObserverHandler(private val activity: ResumeStudentCompetitionEditActivity, private val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binfing
        when (case) {
            3 -> if (value == true) activity.loadingDialog.show() else activity.loadingDialog.dismiss()
            4 -> Toast.makeText(activity, value as String, Toast.LENGTH_SHORT).show()
            5 -> binding.firstEditor.value = value as String
            2 -> {
                binding.ctpStudentCompetitionEditContent.setValue(value as String)
                binding.ctpStudentCompetitionEditContent.setText(value)
            }
            1 -> if (value == true) {
                activity.setResult(Activity.RESULT_OK)
                ActivityNavigator.finishActivity(activity)
            }
            6 -> showError(value as String) { activity.showFirstEditorError(it) }
            7 -> showError(value as String) { activity.showOptionSelectorError(it) }
            8 -> showError(value as String) { activity.showRequiredSelectorError(it) }
            0 -> showError(value as String) { activity.showSecondEditorError(it) }
        }
    }

    private fun showError(message: String, show: (String) -> Unit) {
        if (message.isNotEmpty()) show(message)
    }
}
