/*
 * Gson-mapped past-work entry pairing a job type with job years, each a text and value pair.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumePastWorkData(
    @SerializedName(value = "job_type") val jobType: ResumePastWorkJobType = ResumePastWorkJobType(),
    @SerializedName(value = "job_years") val jobYears: ResumePastWorkJobYears = ResumePastWorkJobYears()
)
