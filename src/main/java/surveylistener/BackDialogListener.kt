package surveylistener

import reason.CloseResumeReason
import tw.com.ixralor.view.resumeBear.resumeSetting.closeResumeSurvey.CloseResumeSurvey

/** Leaving a survey step once confirmed: 0 the intro goes back to the reason, 1 the main step to the step before it. */
class BackDialogListener(private val activity: CloseResumeSurvey, private val case: Int) : () -> Unit {
    override fun invoke() {
        val foundJob = activity.viewModel.data.reason == CloseResumeReason.FOUND_JOB
        activity.showFragment(if (case == 1 && foundJob) activity.introFragment else activity.reasonFragment, "1")
    }
}
