package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * jobId alone is nullable, so readers must handle null even though it defaults to an empty string.
 */
data class JobsDataContent (
    @b_2("job_id") var jobId : String ?= "",
    @b_2("name") var name : String = "",
    @b_2("company_name") var companyName : String = "",
    @b_2("is_verified") var isVerified : Boolean = false,
    @b_2("salary") var salary : String = "",
    @b_2("location") var location : String = "",
    @b_2("mrt") var mrt : ArrayList<String> = arrayListOf(),
    @b_2("work_period") var workPeriod : String = "",
    @b_2("work_period_time") var workPeriodTime : String = "",
    @b_2("already_apply") var alreadyApply : Boolean = false
)
