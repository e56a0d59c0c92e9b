package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every JSON-named field has a default, so a response missing a key still builds an object. The
 * trailing vars carry no JsonFieldName and can change after parsing, and as constructor properties
 * they count toward equals and hashCode.
 */
data class GetShortTimeCompanyJobsData(
    @JsonFieldName("company_name")
    val companyName: String = "",
    @JsonFieldName("date_time")
    val dateTime: String = "",
    @JsonFieldName("have_prevention")
    val havePrevention: Boolean = false,
    @JsonFieldName("id")
    val id: String = "",
    @JsonFieldName("is_fast_reply")
    val isFastReply: Boolean = false,
    @JsonFieldName("is_new")
    val isNew: Boolean = false,
    @JsonFieldName("is_on_top")
    val isOnTop: Boolean = false,
    @JsonFieldName("is_recommend")
    val isRecommend: Boolean = false,
    @JsonFieldName("is_short_time_job")
    val isShortTimeJob: Boolean = false,
    @JsonFieldName("is_urgent_job")
    val isUrgentJob: Boolean = false,
    @JsonFieldName("is_verified")
    val isVerified: Boolean = false,
    @JsonFieldName("job_area")
    val jobArea: String = "",
    @JsonFieldName("job_name")
    val jobName: String = "",
    @JsonFieldName("job_salary")
    val jobSalary: String = "",
    var isApplied: Boolean = false,
    var isCollecting: Boolean = false,
    var isViewed: Boolean = false,
    var isBanner: Boolean = false,
    var viewStyle: Int = 0
)
