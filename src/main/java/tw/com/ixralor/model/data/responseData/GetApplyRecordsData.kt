package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults describe an empty record: id 0, both flags false, and every string empty rather than
 * null.
 */
data class GetApplyRecordsData(
    @b_2("applied_at")
    val appliedAt: String = "",
    @b_2("company_name")
    val companyName: String = "",
    @b_2("id")
    val id: Int = 0,
    @b_2("is_job_closed")
    val isJobClosed: Boolean = false,
    @b_2("is_short_time_job")
    val isShortTimeJob: Boolean = false,
    @b_2("job_name")
    val jobName: String = "",
    @b_2("record_status")
    val recordStatus: String = ""
)
