/*
 * Wraps a list of JobMapCitiesData with a total count, a login flag and
 * JobVacanciesGaEventParameters, all read from JSON by Gson.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The defaults are an empty list, total 0 and isLogin false; total is its own field, not computed
 * from the size of data.
 */
data class JobMapCities(
    @SerializedName("data") val data: ArrayList<JobMapCitiesData> = arrayListOf(),
    @SerializedName("ga_event_parameters") val gaEventParameters: JobVacanciesGaEventParameters = JobVacanciesGaEventParameters(),
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("total") val total: Int = 0
)
