/*
 * Maps the match-jobs JSON reply: a title, tags, the matching conditions as FindJobVacanciesData,
 * a date menu, a total and the JobVacancy rows, with settingIsDelete defaulting to false.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData

data class GetMatchJobsResponse(
    @SerializedName("is_login") val isLogin: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("tags") val tags: ArrayList<String>,
    @SerializedName("match_condition") val matchCondition: FindJobVacanciesData,
    @SerializedName("match_date_menu") val matchDateMenu: ArrayList<TextValueResponse>,
    @SerializedName("total") val total: Int,
    @SerializedName("data") val data: ArrayList<JobVacancy>,
    @SerializedName("setting_is_delete") val settingIsDelete: Boolean = false,
)
