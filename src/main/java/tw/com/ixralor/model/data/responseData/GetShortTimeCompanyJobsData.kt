package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every JSON-named field has a default, so a response missing a key still builds an object. The
 * trailing vars carry no SerializedName and can change after parsing, and as constructor properties
 * they count toward equals and hashCode.
 */
data class GetShortTimeCompanyJobsData(
    @SerializedName("company_name")
    val companyName: String = "",
    @SerializedName("date_time")
    val dateTime: String = "",
    @SerializedName("have_prevention")
    val havePrevention: Boolean = false,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("is_fast_reply")
    val isFastReply: Boolean = false,
    @SerializedName("is_new")
    val isNew: Boolean = false,
    @SerializedName("is_on_top")
    val isOnTop: Boolean = false,
    @SerializedName("is_recommend")
    val isRecommend: Boolean = false,
    @SerializedName("is_short_time_job")
    val isShortTimeJob: Boolean = false,
    @SerializedName("is_urgent_job")
    val isUrgentJob: Boolean = false,
    @SerializedName("is_verified")
    val isVerified: Boolean = false,
    @SerializedName("job_area")
    val jobArea: String = "",
    @SerializedName("job_name")
    val jobName: String = "",
    @SerializedName("job_salary")
    val jobSalary: String = "",
    var isApplied: Boolean = false,
    var isCollecting: Boolean = false,
    var isViewed: Boolean = false,
    var isBanner: Boolean = false,
    var viewStyle: Int = 0
)
