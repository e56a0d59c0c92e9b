/*
 * Handles the screen's activity results, with the case number fixed at construction choosing the
 * work. T is left open so one class can serve the permission launcher's Boolean and the other
 * launchers' ActivityResult, and each case casts to what its own launcher returns.
 */
package jobmap

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.view.jobMap.JobMapActivity

/**
 * JobMapActivity's result launchers: 2 location permission, 3 job detail (the job is now viewed),
 * 4 collect folder, 5 search and 6 filter (a returned condition is searched), 7 login (reload);
 * 0 and 1 are registered but nothing launches them.
 */
class ResultCallback<T>(private val activity: JobMapActivity, private val case: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        val viewModel = activity.getViewModel()
        val adapter = activity.getJobMapAdapter()
        when (case) {
            // A denied permission, or any result that is not true, does nothing.
            2 -> if (result == true) activity.locationPermissionHelper?.requestLocation()
            3 -> {
                val position = activity.jobDetailPosition
                // A position past the end of the list returns without marking anything.
                val job = adapter.currentList.getOrNull(position) ?: return
                job.isViewed = true
                adapter.notifyItemChanged(position)
                activity.selectMarker(position, position == activity.selectedIndex)
            }
            4 -> adapter.notifyItemChanged(activity.collectJobPosition)
            5, 6 -> {
                val data = result as ActivityResult
                // A missing extra, or one of another type, becomes null through the safe cast.
                val condition = data.data?.getSerializableExtra("searchCondition") as? FindJobVacanciesData
                // A cancelled page, or one that returned no condition, leaves the search as it
                // was.
                if (data.resultCode == Activity.RESULT_OK && condition != null) {
                    viewModel.setSearchCondition(condition)
                    viewModel.refreshCondition()
                    viewModel.loadJobMapCities()
                    viewModel.searchJobVacancies()
                }
            }
            7 -> if ((result as ActivityResult).resultCode == Activity.RESULT_OK) viewModel.searchJobVacancies()
        }
    }
}
