/*
 * Carries five string parameters under dl_detail_ keys, read from JSON with Gson and read-only
 * once built.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so the no-argument constructor gives an all-empty
 * instance.
 */
data class JobDetailGaEventParameters(
    @SerializedName("dl_detail_job_category") val dlDetailJobCategory: String = "",
    @SerializedName("dl_detail_industry_category") val dlDetailIndustryCategory: String = "",
    @SerializedName("dl_detail_job_area") val dlDetailJobArea: String = "",
    @SerializedName("dl_detail_management") val dlDetailManagement: String = "",
    @SerializedName("dl_detail_job_grade") val dlDetailJobGrade: String = ""
)
