/*
 * Each case casts the untyped value to what it carries, so a value of another type fails with
 * ClassCastException. RESULT_OK is set before going back, which is what lets the list's
 * ActivityResultHandler (case 1) load the entries again.
 */
package chiefedit

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Observer
import i6.ActivityNavigator
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.responseData.DeleteStudentChiefResponse
import tw.com.ixralor.model.data.responseData.SaveStudentChiefResponse
import tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit.ResumeStudentChiefEditActivity

/**
 * The chief edit page's observers, told apart by a case number: 0 an error (toast), 1 loading (the
 * dialog), 2 the entry loaded, 3 school, 4 period ("start ~ end"), 5 description, 6 the save's answer
 * (saved: back to the list with RESULT_OK; refused: each field shows the server's message), 7 the
 * delete's answer (deleted: back to the list with RESULT_OK).
 */
class EditObserver(val activity: ResumeStudentChiefEditActivity, val case: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = activity.binding
        when (case) {
            0 -> Toast.makeText(activity, value as String, Toast.LENGTH_SHORT).show()
            // Only true shows the dialog; false or null dismisses it.
            1 -> if (value == true) activity.loadingDialog.show() else activity.loadingDialog.dismiss()
            // The loaded entry itself changes no widget here.
            2 -> {}
            3 -> binding.ctpStudentChiefName.value = value as String
            4 -> (value as DuringData).let {
                // The stored value joins the two ends without spaces, so 2020-09 and 2021-06 give
                // "2020-09~2021-06". The shown text uses " ~ " and stays empty while no start text
                // is set.
                binding.ctpStudentChiefPeriod.setValue(it.start.value + "~" + it.end.value)
                binding.ctpStudentChiefPeriod.setText(
                    if (it.start.text.isEmpty()) "" else it.start.text + " ~ " + it.end.text)
            }
            5 -> {
                // The description is both stored as the field's value and shown as its text.
                binding.ctpStudentChiefPositionContent.setValue(value as String)
                binding.ctpStudentChiefPositionContent.setText(value)
            }
            6 -> (value as SaveStudentChiefResponse).let {
                if (it.success) {
                    activity.setResult(Activity.RESULT_OK)
                    ActivityNavigator.goBack(activity)
                } else {
                    // On a refusal each field gets its own server message. The period field has no
                    // setErrorMessage, so its error state follows whether that message is
                    // non-empty, and the text below it shows the message; an empty message clears
                    // it.
                    binding.ctpStudentChiefName.setErrorMessage(it.messages.school)
                    binding.ctpStudentChiefContent.setErrorMessage(it.messages.title)
                    binding.ctpStudentChiefPeriod.setErrorState(it.messages.during.isNotEmpty())
                    binding.tvPeriodError.text = it.messages.during
                    // The general message is shown as a toast only when it has text.
                    if (it.messageData.content.isNotEmpty()) {
                        Toast.makeText(activity, it.messageData.content, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            7 -> (value as DeleteStudentChiefResponse).let {
                if (it.success) {
                    activity.setResult(Activity.RESULT_OK)
                    ActivityNavigator.goBack(activity)
                } else if (it.messageData.content.isNotEmpty()) {
                    Toast.makeText(activity, it.messageData.content, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
