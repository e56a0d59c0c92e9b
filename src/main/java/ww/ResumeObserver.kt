/*
 * Routes one observed value to the competition list screen by its case number; values arrive
 * untyped, so each case casts or compares them to what it expects.
 */
package ww

import android.view.View
import android.widget.Toast
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseCompetitionData
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionHome.ResumeStudentCompetitionHomeActivity

/** The competition list's observers: 0 loading (the dialog), 1 an error (toast), 2 the entries, 3 the retry offer. */
class ResumeObserver(private val activity: ResumeStudentCompetitionHomeActivity, private val case: Int) : (Any?) -> Unit {
    /**
     * The list's element type cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (case) {
            // Anything but true, including null, dismisses the dialog.
            0 -> if (value == true) activity.loadingDialog.show() else activity.loadingDialog.dismiss()
            1 -> Toast.makeText(activity, value as String, Toast.LENGTH_SHORT).show()
            2 -> activity.adapter.setData(value as List<GetResumeEditIndexResponseCompetitionData>)
            3 -> activity.binding.retryView.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
