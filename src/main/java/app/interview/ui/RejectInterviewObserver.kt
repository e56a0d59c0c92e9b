/*
 * Reacts to InterviewState changes on the interview rejection screen. Loading shows the progress
 * dialog, finished hides it, success finishes the activity and an error shows a toast. Loaded
 * reject templates become a pick dialog of titles handled by RejectTemplateSelector and opened
 * through the import-template label.
 */
package app.interview.ui

import androidx.lifecycle.Observer
import android.widget.TextView
import app.interview.state.InterviewState
import app.ui.permission.getPickDialog
import app.ids.ViewIds
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.RejectInterviewTemplate
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewRejectActivity

class RejectInterviewObserver(
        val activity: InterviewRejectActivity
) :  Observer<Any> {
    override fun onChanged(t: Any) {
        // Null matches no branch, and a value that is not an InterviewState throws on the cast.
        when (val state = t as InterviewState?) {
            is InterviewState.Loading -> activity.dialogProvider.show()
            is InterviewState.Finished -> activity.dialogProvider.cancel()
            is InterviewState.Success -> activity.finish()
            is InterviewState.Error -> activity.inputHelper.showBlueToast(activity, state.message)
            is InterviewState.TemplatesLoaded<*> -> {
                activity.dialogProvider.cancel()
                // An empty list builds no dialog. Only the first element's type is checked before
                // the cast.
                if (state.temples is ArrayList<*> && state.temples.firstOrNull() is RejectInterviewTemplate) {
                    val templates = state.temples as ArrayList<RejectInterviewTemplate>

                    val dialogName = activity.getString(R.string.onlineInquiryChatInterviewCancellationRejectPickDialogImportTampleLabel)

                    // Each title is paired with false, so every entry starts unselected.
                    val datas = templates.map { Pair(it.title, false) }.toList()

                    activity.dialog = activity.getPickDialog(
                        dialogName,
                        datas,
                        RejectTemplateSelector(templates, this)
                    )
                    // This line is reached only with a non-empty template list, so with no
                    // templates the label gets no listener here.
                    activity.findViewById<TextView>(ViewIds.importTemplateLabel).setOnClickListener(
                        DialogShowClickListener(this)
                    )
                }
            }
        }
    }
}
