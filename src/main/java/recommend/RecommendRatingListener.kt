package recommend

import android.widget.RatingBar
import tw.com.ixralor.view.recommendJobs.RecommendJobsActivity

/** Keeps the stars the user gives in the view model (a rating set by code is not the user's). */
class RecommendRatingListener(private val activity: RecommendJobsActivity) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (fromUser) activity.viewModel.ratingNum.value = rating
    }
}
