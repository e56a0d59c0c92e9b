/*
 * Describes one entry in a list of apply records, with each field read by Gson from its snake_case
 * JSON key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and any key missing from the
 * JSON keeps its default, such as id 0.
 */
data class GetApplyRecordsData(
    @SerializedName("applied_at")
    val appliedAt: String = "",
    @SerializedName("company_name")
    val companyName: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_job_closed")
    val isJobClosed: Boolean = false,
    @SerializedName("is_short_time_job")
    val isShortTimeJob: Boolean = false,
    @SerializedName("job_name")
    val jobName: String = "",
    @SerializedName("record_status")
    val recordStatus: String = ""
)
