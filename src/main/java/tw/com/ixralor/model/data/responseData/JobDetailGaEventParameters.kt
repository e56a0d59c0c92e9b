package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each value defaults to an empty string, so an unset one reads as "" rather than null.
 */
data class JobDetailGaEventParameters(
    @b_2("dl_detail_job_category") val dlDetailJobCategory: String = "",
    @b_2("dl_detail_industry_category") val dlDetailIndustryCategory: String = "",
    @b_2("dl_detail_job_area") val dlDetailJobArea: String = "",
    @b_2("dl_detail_management") val dlDetailManagement: String = "",
    @b_2("dl_detail_job_grade") val dlDetailJobGrade: String = ""
)
