/*
 * Same shape as the job-name reply: an is_login flag plus a TextValueData list under data, each
 * with a default for absent keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import tw.com.ixralor.model.data.resumeCenter.TextValueData

data class GetJobsByKeywordsResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: ArrayList<TextValueData> = arrayListOf(),
)
