/*
 * Handles clicks for the reply field of InterviewRejectActivity by the action code given at
 * construction. Code 0 focuses the field and opens the soft keyboard, and code 1 drops focus and
 * calls the activity's hideKeyboard. Other codes throw NullPointerException, and a target of
 * another type fails its cast with ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.ids.ViewIds
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewRejectActivity

class InterviewRejectClickListener(
    val action: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val textFrameEditText =
                    (target as InterviewRejectActivity).findViewById<AppCompatEditText>(
                        ViewIds.replyContentText
                    )
                val imm = target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The field must hold focus before showSoftInput, since the input method only
                // serves the focused view; flag 0 requests no special display mode.
                textFrameEditText.requestFocus()
                target.windowToken = textFrameEditText.windowToken
                imm.showSoftInput(textFrameEditText, 0)
                return
            }
            1 -> {
                (target as InterviewRejectActivity).findViewById<AppCompatEditText>(ViewIds.replyContentText).clearFocus()
                (target as InterviewRejectActivity).hideKeyboard()
                return
            }
            else -> throw NullPointerException()
        }
    }
}
