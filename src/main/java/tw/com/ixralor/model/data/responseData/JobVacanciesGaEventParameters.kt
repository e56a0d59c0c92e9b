/*
 * Gson model of job search filters sent as event parameters; each field maps to a dl_search_ key
 * and defaults to an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave fields empty rather than null, so callers can read every field without null
 * checks.
 */
data class JobVacanciesGaEventParameters(
    /**
     * 職務類別
     */
    @SerializedName("dl_search_job_category")
    val dlSearchJobCategory: String = "",

    /**
     * 產業類別
     */
    @SerializedName("dl_search_industry_category")
    val dlSearchIndustryCategory: String = "",

    @SerializedName("dl_search_job_area")
    val dlSearchJobArea: String = "",

    @SerializedName("dl_search_management")
    val dlSearchManagement: String = "",
    /**
     * 職務等級
     */
    @SerializedName("dl_search_job_grade")
    val dlSearchJobGrade: String = "",

)
