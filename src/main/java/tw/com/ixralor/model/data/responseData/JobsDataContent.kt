/*
 * Holds one job listing read from JSON by Gson, with each property bound to the key named in its
 * SerializedName annotation.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys keep these values; only jobId is declared
 * nullable.
 */
data class JobsDataContent (
    @SerializedName("job_id") var jobId : String ?= "",
    @SerializedName("name") var name : String = "",
    @SerializedName("company_name") var companyName : String = "",
    @SerializedName("is_verified") var isVerified : Boolean = false,
    @SerializedName("salary") var salary : String = "",
    @SerializedName("location") var location : String = "",
    @SerializedName("mrt") var mrt : ArrayList<String> = arrayListOf(),
    @SerializedName("work_period") var workPeriod : String = "",
    @SerializedName("work_period_time") var workPeriodTime : String = "",
    @SerializedName("already_apply") var alreadyApply : Boolean = false
)
