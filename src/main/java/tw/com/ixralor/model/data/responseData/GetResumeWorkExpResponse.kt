/*
 * Wraps resume work-experience data in a response envelope carrying login state, message and
 * status code.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * statusCode is a String rather than a number, and absent fields keep defaults such as isLogin
 * false.
 */
data class GetResumeWorkExpResponse(
    @SerializedName("data")
    val data: ResumeWorkExpData = ResumeWorkExpData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status_code")
    val statusCode: String = ""
)
