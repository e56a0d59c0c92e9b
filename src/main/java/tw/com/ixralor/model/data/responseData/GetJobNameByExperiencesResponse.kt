/*
 * Maps a JSON reply holding an is_login flag and a data list of TextValueData; absent keys leave
 * false and an empty list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import tw.com.ixralor.model.data.resumeCenter.TextValueData

data class GetJobNameByExperiencesResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: ArrayList<TextValueData> = arrayListOf(),
)
