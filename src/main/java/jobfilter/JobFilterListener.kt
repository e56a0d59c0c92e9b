package jobfilter

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import i6.ActivityNavigator
import tw.com.ixralor.view.job.JobFilterNewActivity

/**
 * The job filter's scroll (hides the keyboard of the salary fields) and the result of its menu
 * fields: the picked industries (jobFunction) or MRT stations (jobMrt) go into the condition.
 */
class JobFilterListener(private val activity: JobFilterNewActivity) : NestedScrollView.OnScrollChangeListener, ActivityResultCallback<ActivityResult> {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY != oldScrollY) ActivityNavigator.hideKeyboard(activity)
    }

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val condition = activity.searchCondition ?: return
        val value = data.getStringExtra("value") ?: ""
        val text = data.getStringExtra("text") ?: ""
        when (data.getStringExtra("fieldName")) {
            "jobFunction" -> {
                condition.ac = value
                condition.acText = text
            }
            "jobMrt" -> {
                condition.ax = value
                condition.axText = text
            }
            else -> return
        }
        activity.bindSearchCondition()
    }
}
