package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b

/**
 * Only id has a default; the other four properties must be given.
 */
data class JobApplyRecord (
    @b("id")
    var id: String = "",
    @b("job_name")
    var jobName: String,
    @b("company_name")
    var companyName: String,
    @b("record_status")
    var status: String,
    @b("applied_at")
    var date: String
)
