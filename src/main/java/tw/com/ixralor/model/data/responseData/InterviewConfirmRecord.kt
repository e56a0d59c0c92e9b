/*
 * Holds one interview confirmation that Gson fills from snake_case JSON keys named in each
 * SerializedName. Because every parameter has a default, a key missing from the response leaves
 * zero, an empty string or false.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all nine fields.
 */
data class InterviewConfirmRecord(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("job_id") val jobId: Int = 0,
    @SerializedName("company_id") val companyId: Int = 0,
    @SerializedName("interview_time") val interviewTime: String = "",
    @SerializedName("job_name") val jobName: String = "",
    @SerializedName("company_name") val companyName: String = "",
    @SerializedName("is_verified") val isVerified: Boolean = false,
    @SerializedName("interview_address") val interviewAddress: String = "",
    @SerializedName("alert_safety_interview") val alertSafetyInterview: Boolean = false
)
