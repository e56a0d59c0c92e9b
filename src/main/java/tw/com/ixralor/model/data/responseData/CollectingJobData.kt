/*
 * Holds one collected job parsed by Gson, with its display text and two flags mapped from JSON
 * keys.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isCollecting has no SerializedName, so Gson matches it by its Kotlin name, and because no
 * property has a default, Kotlin generates no no-argument constructor.
 */
@Keep
data class CollectingJobData(
        @SerializedName("id")
        var id: Int,
        @SerializedName("job_name")
        var jobName: String,
        @SerializedName("company_name")
        var companyName: String,
        @SerializedName("job_salary")
        var jobSalary: String,
        @SerializedName("job_area")
        var jobArea: String,
        @SerializedName("is_fast_reply")
        var isFastReply: Boolean,
        @SerializedName("is_viewable")
        var isViewable: Boolean,
        var isCollecting: Boolean
)
