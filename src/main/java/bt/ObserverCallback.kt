package bt

import android.widget.Toast
import tw.com.ixralor.model.data.responseData.ApplyForJobContent
import tw.com.ixralor.model.data.responseData.ApplyForJobTemplate
import tw.com.ixralor.model.data.responseData.Resume
import tw.com.ixralor.view.applySelectResume.ApplySelectResumeActivity
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity.ResumeGrade

/** The apply screen's view-model observers: 0 a message, 1 an error (both shown as a toast), 2 the job's apply content. */
class ObserverCallback(private val activity: ApplySelectResumeActivity, private val case: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (case) {
            0, 1 -> {
                val text = value as String?
                if (!text.isNullOrEmpty()) Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val content = value as ApplyForJobContent
                val resumes = content.resumes.orEmpty()
                val templates = content.templates.orEmpty()
                activity.resumeItems.items = resumes.map { it.name }
                activity.templateItems.items = templates.map { it.name }
                if (resumes.isNotEmpty()) {
                    showResume(activity, resumes[activity.resumeItems.selected.coerceAtMost(resumes.lastIndex)])
                }
                if (templates.isNotEmpty() && activity.jobTemplate == null) showTemplate(activity, templates[0])
                // A job already applied to (or closed) keeps the form but not the send button.
                if (!content.isApplyEnable) {
                    activity.binding.tvScoreHint.text = content.tipMessage
                    activity.binding.btnSubmit.isEnabled = false
                }
            }
        }
    }

    companion object {
        /** The chosen resume: its name, its score on the three-step meter and its feedback; the score decides sending. */
        fun showResume(activity: ApplySelectResumeActivity, resume: Resume) {
            activity.chooseResume = resume
            activity.binding.tvResumeTitle.text = resume.name
            val score = resume.score.toIntOrNull() ?: 0
            activity.binding.viewScore1.reached = score > 0
            activity.binding.viewScore2.reached = score >= ResumeGrade.WOREST.score
            activity.binding.viewScore3.reached = score >= ResumeGrade.BEST.score
            activity.binding.tvScoreHint.text = resume.scoreMessage
            ApplySelectResumeActivity.updateScoreState(activity, score)
        }

        /** The chosen intro template: its text goes into the intro field. */
        fun showTemplate(activity: ApplySelectResumeActivity, template: ApplyForJobTemplate) {
            activity.jobTemplate = template
            activity.binding.etIntroduce.setText(template.description)
        }
    }
}
