package jobmap

import android.content.Intent
import android.view.View
import tw.com.ixralor.view.job.JobFilterNewActivity
import tw.com.ixralor.view.jobMap.JobMapActivity

/**
 * JobMapActivity's buttons: 0 locate, 1 filter (request 12), 2 back to the list, 3 reset the
 * condition, 4 clear the keyword, 5 back.
 */
class ClickListener(private val activity: JobMapActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = activity.getViewModel()
        when (case) {
            0 -> activity.locationPermissionHelper?.requestLocation()
            1 -> activity.startActivityForResult(
                Intent(activity, JobFilterNewActivity::class.java).putExtra("searchCondition", viewModel.findJobVacanciesData.copy()), 12
            )
            2, 5 -> activity.finishWithSearchResult()
            3 -> {
                viewModel.resetSearch()
                viewModel.loadJobMapCities()
                viewModel.searchJobVacancies()
            }
            4 -> {
                viewModel.findJobVacanciesData.ad = ""
                viewModel.refreshCondition()
                viewModel.loadJobMapCities()
                viewModel.searchJobVacancies()
            }
        }
    }
}
