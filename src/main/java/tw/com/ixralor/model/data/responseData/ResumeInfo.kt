/*
 * Response wrapper holding a ResumeInfoData payload, the is_login flag and a message; any absent
 * key keeps its default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeInfo(
    @SerializedName("data")
    val data: ResumeInfoData = ResumeInfoData(),
    @SerializedName("is_login")
    val is_login: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
