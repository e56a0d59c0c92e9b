package joblist

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tw.com.ixralor.view.job.JobActivity

/**
 * 1: a pick of the sort, location or category menu (by its fieldName) applies and reloads;
 * 2 (a collect folder) and 3 (the login) reload; 0 takes nothing.
 */
class JobActivityResultCallback(private val activity: JobActivity, private val case: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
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
