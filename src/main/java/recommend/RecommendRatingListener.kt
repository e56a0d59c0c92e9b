package recommend

import android.widget.RatingBar
import tw.com.ixralor.view.recommendJobs.RecommendJobsActivity

/** Sends the stars the user gives through the view model (a rating set by code is not the user's). */
class RecommendRatingListener(private val activity: RecommendJobsActivity) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (fromUser) activity.viewModel.evaluate(rating)
    }
}
