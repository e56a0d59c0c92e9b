package recommend

import android.content.Intent
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetRecommendJobsResponseData
import tw.com.ixralor.view.jobDetail.JobDetailActivity
import tw.com.ixralor.view.recommendJobs.RecommendJobsActivity

/** The recommended-jobs list's rows come from the screen's view model; a tapped row opens that job. */
class RecommendItemListener(private val activity: RecommendJobsActivity) {
    val jobs: List<GetRecommendJobsResponseData>
        get() = activity.viewModel.recommendJobList.value.orEmpty().filterIsInstance<GetRecommendJobsResponseData>()

    fun onItemClick(job: GetRecommendJobsResponseData) {
        activity.startActivity(Intent(activity, JobDetailActivity::class.java).putExtra(JobDetailActivity.JOB_VACANCY_ID, job.id))
        activity.overridePendingTransition(R.anim.right_in, R.anim.no_change)
    }
}
