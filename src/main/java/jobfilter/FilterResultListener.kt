package jobfilter

import hr.ApiSubscriber
import hr.CustomViewValueChangeInterface
import tw.com.ixralor.view.job.JobFilterNewActivity

/**
 * A pick of one of the job filter's option fields (field: its name) goes into the condition's
 * field for it, and the confirm button's count follows. The toggles tell of a tap before they
 * flip, so a tap turns their "1" on or off.
 */
class FilterResultListener(private val activity: JobFilterNewActivity, private val field: String) : ApiSubscriber, CustomViewValueChangeInterface {
    override fun onValueChanged(value: String, text: String) {
        val condition = activity.searchCondition ?: return
        when (field) {
            "jobType" -> condition.ai = value
            "jobWorkExp" -> condition.af = value
            "jobWorkPeriod" -> condition.an = value
            "jobWorkInterval" -> condition.be = value
            "jobWorkSchedule" -> condition.bf = value
            "jobVacation" -> condition.ap = value
            "jobSalary" -> {
                condition.ak = value
                activity.binding.salaryRangeText.text = text
                activity.binding.salaryRangeLayout.visibility =
                    if (value.isEmpty() || value == "99") android.view.View.GONE else android.view.View.VISIBLE
            }
            "jobSalaryPayMethod" -> condition.bd = value
            "jobUpdate" -> condition.al = value
            "companyFeature" -> condition.at = value
            "jobFeature" -> condition.`as` = value
            "education" -> condition.ag = value
            "identity" -> condition.ah = value
        }
        activity.updateConfirmButton()
    }

    override fun valueDidChange(value: String) {
        val condition = activity.searchCondition ?: return
        when (field) {
            "hiddenDispatch" -> condition.ay = if (condition.ay == "1") "" else "1"
            "staffUniform" -> condition.bg = if (condition.bg == "1") "" else "1"
            "WorkAfterYear" -> {
                val features = condition.`as`.split(",").filter { it.isNotEmpty() }
                condition.`as` = (if ("18" in features) features - "18" else features + "18").joinToString(",")
                activity.binding.jobFeature.value = ""
                activity.binding.jobFeature.value = condition.`as`
            }
        }
        activity.updateConfirmButton()
    }
}
