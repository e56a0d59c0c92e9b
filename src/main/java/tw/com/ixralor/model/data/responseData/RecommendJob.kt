/*
 * Gson fills one recommended job listing from JSON: id, folder flag, job and company names,
 * location, salary and update text.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isApplied and isCollected have no SerializedName, so Gson matches them by their own field names.
 */
@Keep
data class RecommendJob(
    @SerializedName("id") var id: String,
    @SerializedName("is_folder") var is_folder: Boolean,
    @SerializedName("job_name") var jobName: String,
    @SerializedName("comp_name") var compName: String,
    @SerializedName("job_location") var jobLocation: String,
    @SerializedName("salary") var salary: String,
    @SerializedName("job_update") var jobUpdate: String,
    var isApplied: Boolean = false,
    var isCollected: Boolean
)
