package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * data defaults to an empty mutable ArrayList, so a response without items still yields a usable
 * list.
 */
data class FeatureJobResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("total")
    val total: Int = 0,
    @b_2("feature_title")
    val featureTitle: String = "",
    @b_2("data")
    val data: ArrayList<ThemeJobData> = ArrayList()
) {
    /**
     * The is_* flags are strings, not booleans; isViewed has no key annotation and is a var
     * defaulting to false.
     */
    data class ThemeJobData(
        @b_2("id")
        val id: String = "",
        @b_2("job_name")
        val jobName: String = "",
        @b_2("company_name")
        val companyName: String = "",
        @b_2("job_salary")
        val jobSalary: String = "",
        @b_2("job_area")
        val jobArea: String = "",
        @b_2("date_time")
        val dateTime: String = "",
        @b_2("is_on_top")
        val isOnTop: String = "",
        @b_2("is_new")
        val isNew: String = "",
        @b_2("is_recommend")
        val isRecommend: String = "",
        @b_2("is_urgent_job")
        val isUrgentJob: String = "",
        @b_2("isVerified")
        val isVerified: String = "",
        @b_2("is_short_time_job")
        val isShortTimeJob: String = "",
        @b_2("tags")
        val tags: List<String> = listOf(),
        var isViewed: Boolean = false,
    )
}
