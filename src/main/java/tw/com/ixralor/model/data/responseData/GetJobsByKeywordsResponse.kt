package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

import tw.com.ixralor.model.data.resumeCenter.TextValueData

/**
 * Same shape and defaults as GetJobNameByExperiencesResponse: logged-out, empty list.
 */
data class GetJobsByKeywordsResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("data")
    val data: ArrayList<TextValueData> = arrayListOf(),
)
