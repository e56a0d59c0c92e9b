/*
 * Top-level response that wraps ResumeHopeJobData together with a login flag, a message and a
 * status code, and missing keys fall back to the defaults shown.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeHopeJobResponse(
    @SerializedName("data")
    val `data`: ResumeHopeJobData = ResumeHopeJobData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status_code")
    val statusCode: String = ""
)
