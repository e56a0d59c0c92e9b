package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * statusCode is a String, so compare it as text, not as a number.
 */
data class GetResumeHopeJobResponse(
    @b_2("data")
    val `data`: ResumeHopeJobData = ResumeHopeJobData(),
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message")
    val message: String = "",
    @b_2("status_code")
    val statusCode: String = ""
)
