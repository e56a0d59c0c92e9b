package jobfilter

import android.app.Activity
import android.content.Intent
import android.view.View
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.view.job.JobFilterNewActivity

/**
 * The job filter's buttons. 0: confirm returns the condition ("searchCondition") and closes;
 * 1: clear drops every filter pick (the search's own keyword, place and category stay);
 * 2: "hide dispatch jobs" flips.
 */
class ButtonClickListener(private val activity: JobFilterNewActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val condition = activity.searchCondition ?: FindJobVacanciesData().also { activity.searchCondition = it }
        when (case) {
            0 -> {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("searchCondition", condition))
                activity.finish()
            }
            1 -> {
                activity.searchCondition = FindJobVacanciesData().apply {
                    aa = condition.aa; ab = condition.ab; ad = condition.ad
                    ba = condition.ba; bb = condition.bb; bc = condition.bc
                    bcArea = condition.bcArea; bcLat = condition.bcLat; bcLng = condition.bcLng
                }
                with(activity.binding) {
                    listOf(jobTypes, jobType, workPeriod, jobInterval, jobScheduling, workVacations, salary, jobPaymentMethod,
                        updatedDate, companyFeatures, jobFeature, education, identity).forEach { it.value = "" }
                    salaryRangeLayout.visibility = View.GONE
                    clJobFilterJobSalaryRangeMin.setText("")
                    clJobFilterJobSalaryRangeMax.setText("")
                }
                activity.bindSearchCondition()
            }
            2 -> {
                condition.isJobHiddenDispatch = !condition.isJobHiddenDispatch
                activity.binding.hiddenDispatch.isSelected = condition.isJobHiddenDispatch
                activity.updateConfirmButton()
            }
        }
    }
}
