package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData

/**
 * Only settingIsDelete has a default (false); every other field has none and must be supplied when
 * constructing.
 */
data class GetMatchJobsResponse(
    @b_2("is_login") val isLogin: Boolean,
    @b_2("title") val title: String,
    @b_2("tags") val tags: ArrayList<String>,
    @b_2("match_condition") val matchCondition: FindJobVacanciesData,
    @b_2("match_date_menu") val matchDateMenu: ArrayList<TextValueResponse>,
    @b_2("total") val total: Int,
    @b_2("data") val data: ArrayList<JobVacancy>,
    @b_2("setting_is_delete") val settingIsDelete: Boolean = false,
)
