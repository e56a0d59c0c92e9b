/*
 * Describes one past job by id, job type and years, all kept as strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class PastWorksData(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("job_type")
    val jobType: String = "",
    @SerializedName("job_years")
    val jobYears: String = ""
)
