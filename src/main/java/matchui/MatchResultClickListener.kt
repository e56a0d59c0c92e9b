package matchui

import android.content.Intent
import android.view.View
import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity
import tw.com.ixralor.view.matchResult.MatchResultActivity

/**
 * The match result's buttons: 0 shows the conditions popup; 1 (all-jobs button) and 2 (the list's
 * last row) open all the subscription's jobs; 3 closes the popup.
 */
class MatchResultClickListener(private val activity: MatchResultActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> activity.binding.popupLayout.visibility = View.VISIBLE
            1, 2 -> activity.someActivityResultLauncher.launch(
                Intent(activity, MatchJobsActivity::class.java).putExtra("matchJobsListId", activity.matchId))
            else -> activity.binding.popupLayout.visibility = View.GONE
        }
    }
}
