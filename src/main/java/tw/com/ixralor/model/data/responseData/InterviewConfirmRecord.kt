package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so this record can be built without arguments; ids are then 0 and
 * both flags false.
 */
data class InterviewConfirmRecord(
    @JsonFieldName("id") val id: Int = 0,
    @JsonFieldName("job_id") val jobId: Int = 0,
    @JsonFieldName("company_id") val companyId: Int = 0,
    @JsonFieldName("interview_time") val interviewTime: String = "",
    @JsonFieldName("job_name") val jobName: String = "",
    @JsonFieldName("company_name") val companyName: String = "",
    @JsonFieldName("is_verified") val isVerified: Boolean = false,
    @JsonFieldName("interview_address") val interviewAddress: String = "",
    @JsonFieldName("alert_safety_interview") val alertSafetyInterview: Boolean = false
)
