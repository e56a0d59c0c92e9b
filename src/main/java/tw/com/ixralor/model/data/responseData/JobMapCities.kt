package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * total is stored apart from data.size, so the two values can differ.
 */
data class JobMapCities(
    @b_2("data") val data: ArrayList<JobMapCitiesData> = arrayListOf(),
    @b_2("ga_event_parameters") val gaEventParameters: JobVacanciesGaEventParameters = JobVacanciesGaEventParameters(),
    @b_2("is_login") val isLogin: Boolean = false,
    @b_2("total") val total: Int = 0
)
