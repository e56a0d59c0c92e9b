package surveylistener

import androidx.fragment.app.Fragment
import reason.CloseResumeReason
import tw.com.ixralor.view.resumeBear.resumeSetting.closeResumeSurvey.CloseResumeSurvey

/**
 * The survey steps' moves. next: the step after the given one (a found job goes from the reason to
 * the intro, any other reason straight to the main step; the main step's company row opens the
 * company search, whose pick goes back to the main step); submit: sends the answers.
 */
class FragmentListener(private val activity: CloseResumeSurvey) {
    fun next(step: Fragment) {
        when (step) {
            activity.reasonFragment -> if (activity.viewModel.data.reason == CloseResumeReason.FOUND_JOB) {
                activity.showFragment(activity.introFragment, "")
            } else {
                activity.showFragment(activity.mainFragment, "")
            }
            activity.introFragment -> activity.showFragment(activity.mainFragment, "")
            activity.mainFragment -> activity.showFragment(activity.searchCompanyNameFragment, "")
            activity.searchCompanyNameFragment -> activity.showFragment(activity.mainFragment, "1")
        }
    }

    fun submit() {
        CloseResumeSurvey.submitCloseResume(activity, activity.viewModel.data)
    }
}
