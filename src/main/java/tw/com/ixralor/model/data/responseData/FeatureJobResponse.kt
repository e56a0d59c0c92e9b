/*
 * Gson model of a featured-job list response: a login flag, a total count, a title and the job
 * entries, each kept at its default when its key is missing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class FeatureJobResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("feature_title")
    val featureTitle: String = "",
    @SerializedName("data")
    val data: ArrayList<ThemeJobData> = ArrayList()
) {
    /**
     * One job entry; flags such as is_on_top and is_new are strings, not booleans. isViewed has no
     * SerializedName, so Gson matches it by its own name; it is mutable and starts as false.
     */
    data class ThemeJobData(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("job_name")
        val jobName: String = "",
        @SerializedName("company_name")
        val companyName: String = "",
        @SerializedName("job_salary")
        val jobSalary: String = "",
        @SerializedName("job_area")
        val jobArea: String = "",
        @SerializedName("date_time")
        val dateTime: String = "",
        @SerializedName("is_on_top")
        val isOnTop: String = "",
        @SerializedName("is_new")
        val isNew: String = "",
        @SerializedName("is_recommend")
        val isRecommend: String = "",
        @SerializedName("is_urgent_job")
        val isUrgentJob: String = "",
        @SerializedName("isVerified")
        val isVerified: String = "",
        @SerializedName("is_short_time_job")
        val isShortTimeJob: String = "",
        @SerializedName("tags")
        val tags: List<String> = listOf(),
        var isViewed: Boolean = false,
    )
}
