/*
 * Carries one row of a job application record list from JSON; record_status fills status and
 * applied_at fills date.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class JobApplyRecord (
    @SerializedName("id")
    var id: String = "",
    @SerializedName("job_name")
    var jobName: String,
    @SerializedName("company_name")
    var companyName: String,
    @SerializedName("record_status")
    var status: String,
    @SerializedName("applied_at")
    var date: String
)
