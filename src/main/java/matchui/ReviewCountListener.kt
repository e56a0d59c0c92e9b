package matchui

import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.view.matchResult.MatchResultActivity

/** Marks a job of the result seen when the member opens it; the rows are redrawn when the screen shows again (onStart). */
class ReviewCountListener(@Suppress("UNUSED_PARAMETER") activity: MatchResultActivity) {
    fun onJobReviewed(job: JobVacancy) {
        job.isViewed = true
    }
}
