package holder

import androidx.lifecycle.ViewModelProvider
import tw.com.ixralor.view.job.JobFilterNewActivity
import viewmodel.ActivityViewModel

/** The job filter screen's ActivityViewModel, set to the condition the screen opened with. */
object ActivityViewModelHolder {
    @JvmStatic
    fun getActivityViewModel(activity: JobFilterNewActivity): ActivityViewModel =
        ViewModelProvider(activity).get(ActivityViewModel::class.java).also { it.condition = activity.searchCondition }
}
