/*
 * Copies a picked value into the competition edit page's matching field: case 0 sets both the date
 * selector's value and its shown text, while cases 1 and 2 set only the value.
 */
package vw

import androidx.lifecycle.Observer
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity

/** The competition edit page's picked values: 0 the date, 1 the level, 2 the school. */
class ErrorObserver(private val activity: ResumeStudentCompetitionEditActivity, private val case: Int) : Observer<String> {
    override fun onChanged(value: String) {
        val binding = activity.binfing
        // Any other case number leaves every field untouched.
        when (case) {
            0 -> {
                binding.optionSelector.setValue(value)
                binding.optionSelector.setText(value)
            }
            1 -> binding.requiredSelector.value = value
            2 -> binding.secondEditor.value = value
        }
    }
}
