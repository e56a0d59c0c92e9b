package matchui

import android.content.Intent
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.view.jobDetail.JobDetailActivity
import tw.com.ixralor.view.matchResult.MatchResultActivity

/** Opens a job of the match result in the job detail screen. */
class MatchJobListener(private val activity: MatchResultActivity) {
    fun onJobClick(job: JobVacancy) {
        activity.startActivity(Intent(activity, JobDetailActivity::class.java).putExtra("jobVacancyId", job.id.toString()))
        activity.overridePendingTransition(R.anim.right_in, R.anim.no_change)
    }
}
