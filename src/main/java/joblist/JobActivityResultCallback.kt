package joblist

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tw.com.ixralor.view.job.JobActivity

/**
 * 1: a pick of the sort, location or category menu (by its fieldName) applies and reloads, as
 * does the search screen's keyword (its result code 200, "outputKeyWord");
 * 2 (a collect folder) and 3 (the login) reload; 0 takes nothing.
 */
class JobActivityResultCallback(private val activity: JobActivity, private val case: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (case == 1 && result.resultCode == 200 && data != null) {
            val keyword = data.getStringExtra("outputKeyWord") ?: ""
            activity.viewModel.searchData.ad = keyword
            activity.viewModel.keyword.value = keyword
            activity.viewModel.refresh()
            return
        }
        // The collect folder closes with 101 after a collect or a folder pick.
        if (result.resultCode != Activity.RESULT_OK && !(case == 2 && result.resultCode == 101)) return
        when (case) {
            1 -> {
                val value = data?.getStringExtra("value") ?: ""
                val text = data?.getStringExtra("text") ?: ""
                when (data?.getStringExtra("fieldName")) {
                    "Sort" -> activity.viewModel.setSortType(value)
                    "Location" -> activity.viewModel.setLocation(Pair(value, text))
                    "JobCategory" -> activity.viewModel.setJobCategory(Pair(value, text), false)
                    else -> return
                }
                activity.viewModel.refresh()
            }
            2, 3 -> activity.viewModel.refresh()
        }
    }
}
