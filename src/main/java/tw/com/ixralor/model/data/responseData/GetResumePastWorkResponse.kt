package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * statusCode is held as a String and defaults to empty, not a number.
 */
data class GetResumePastWorkResponse(
    @b_2("data")
    val data: ResumePastWorkData = ResumePastWorkData(),
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message")
    val message: String = "",
    @b_2("status_code")
    val statusCode: String = ""
)
