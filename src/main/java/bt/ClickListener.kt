/*
 * Each instance handles one button of the apply screen, chosen by case, and reads the view model's
 * current resumeData on each tap. Choosing a resume or template opens a single-choice dialog. The
 * picked index is stored in the shared SelectListAdapter and used to index the matching list in
 * resumeData. Sending builds an ApplyForJobData from the current screen state.
 */
package bt

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import jt.SelectListAdapter
import app.ui.permission.intentToActivityBottomIn
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.ApplyForJobData
import tw.com.ixralor.view.applySelectResume.ApplySelectResumeActivity
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity

/**
 * The apply screen's taps: 0 back, 1 choose a resume, 2 send the application, 3 choose an intro template,
 * 4 edit the intro, 5 view the resume (the screen reloads its resumes when it comes back).
 */
class ClickListener(private val activity: ApplySelectResumeActivity, private val case: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val content = activity.viewModel.resumeData.value
        when (case) {
            0 -> activity.finish()
            1 -> {
                // Nothing opens before the apply content has loaded, or when it carries no
                // resumes.
                val resumes = content?.resumes ?: return
                pick(R.string.applyForJobChooseResume, activity.resumeItems) {
                    ObserverCallback.showResume(activity, resumes[it])
                    activity.onTextChanged()
                }
            }
            2 -> {
                val data = ApplyForJobData()
                // Before content loads the company id is empty, and without a picked template the
                // cover letter title is empty too.
                data.companyId = content?.companyId.orEmpty()
                data.jobId = activity.jobId
                data.resumeId = activity.getChooseResume().id
                data.coverLetterTitle = activity.jobTemplate?.name.orEmpty()
                data.coverLetterContent = activity.binding.etIntroduce.text.toString()
                activity.viewModel.apply(data)
            }
            3 -> {
                val templates = content?.templates ?: return
                pick(R.string.applyForJobChooseIntroduceTemplate, activity.templateItems) {
                    ObserverCallback.showTemplate(activity, templates[it])
                }
            }
            4 -> {
                activity.binding.etIntroduce.requestFocus()
                val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                keyboard.showSoftInput(activity.binding.etIntroduce, InputMethodManager.SHOW_IMPLICIT)
            }
            5 -> {
                activity.needsRefresh = true
                activity.intentToActivityBottomIn(Intent(activity, WebResumeCenterActivity::class.java))
            }
        }
    }

    /** A pick dialog over the rows; the row picked becomes the selected one. */
    private fun pick(title: Int, items: SelectListAdapter, onPick: (Int) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setSingleChoiceItems(items, items.selected) { dialog, which ->
                items.selected = which
                onPick(which)
                dialog.dismiss()
            }.show()
    }
}
