package hr

import androidx.lifecycle.ViewModelProvider
import tr.JobInfoViewModel
import tw.com.ixralor.model.data.requestParameter.GetShortTimeJobInfoParameter
import tw.com.ixralor.view.jobInfoShortTime.JobInfoShortTime

/**
 * Fast apply on a short-time job: loads the job afresh (already_apply, apply_is_enable) into the
 * screen's view model. The fast-apply screen this step leads to (BearFastApplyActivity, which
 * answers 200 with "isApplySucess") is not in the build yet, so nothing is opened from here.
 */
class JobPresenter(private val activity: JobInfoShortTime) {
    fun loadJobInfo(jobId: String) {
        ViewModelProvider(activity)[JobInfoViewModel::class.java].loadJobInfo(GetShortTimeJobInfoParameter(jobId))
    }
}
