/*
 * Gson maps a job vacancies response into this class: login flag, message, total count, a
 * JobVacancy list and bluekai parameters.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class JobVacancies (
    @SerializedName("is_login") var isLogin: Boolean?,
    @SerializedName("message") var message: String?,
    @SerializedName("total") var total: Int,
    @SerializedName("data") var data: ArrayList<JobVacancy>?,
    @SerializedName("bluekai") var blueKaiParameter: JobDetailBlueKaiParameter
)
