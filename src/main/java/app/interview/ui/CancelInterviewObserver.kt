/*
 * Reacts to InterviewState changes on the interview cancellation screen. Loading shows the
 * progress dialog, finished hides it, success closes the activity and an error shows a toast. When
 * templates arrive, it builds a pick dialog listing their titles and wires the import-template
 * label to show it, and CancelTemplateSelector handles the choice.
 */
package app.interview.ui

import androidx.lifecycle.Observer
import app.interview.state.InterviewState
import app.ui.permission.getPickDialog
import android.widget.TextView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CancelInterviewTemplate
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewCancellationActivity
import app.ids.ViewIds
import timber.log.Timber

class CancelInterviewObserver(
        val activity: InterviewCancellationActivity
) :  Observer<Any> {
    override fun onChanged(t: Any) {
        // The value is cast to a nullable InterviewState, so null matches no branch, while a value
        // of any other type throws ClassCastException.
        when (val state = t as InterviewState?) {
            is InterviewState.Loading -> activity.dialogProvider.show()
            is InterviewState.Finished -> activity.dialogProvider.cancel()
            is InterviewState.Success -> activity.finish()
            is InterviewState.Error -> activity.inputHelper.showBlueToast(activity, state.message)
            is InterviewState.TemplatesLoaded<*> -> {
                Timber.d("hello receive page status 0")
                activity.dialogProvider.cancel()
                // An empty list passes the check and yields an empty picker. Only the
                // first element's type is checked before the whole list is cast.
                if (state.temples is ArrayList<*> && (state.temples.isEmpty() || state.temples.first() is CancelInterviewTemplate)) {
                    Timber.d("hello receive page status 1 ")
                    val templates = state.temples as ArrayList<CancelInterviewTemplate>

                    val dialogName = activity.getString(R.string.onlineInquiryChatInterviewCancellationRejectPickDialogImportTampleLabel)

                    // Every title starts unselected, e.g. three templates give three entries, each
                    // paired with false.
                    val datas = templates.map { Pair(it.title, false) }.toList()

                    activity.dialog = activity.getPickDialog(
                        dialogName,
                        datas,
                        CancelTemplateSelector(templates, this)
                    )
                    Timber.d("hello receive page status 2")

                    // The label gets its listener only here, after activity.dialog is set.
                    activity.findViewById<TextView>(ViewIds.importTemplateLabel).setOnClickListener(
                        SheetShowClickListener(this)
                    )
                }
            }
        }
    }
}
