package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * statusCode is kept as a String, and isLogin defaults to false.
 */
data class GetResumeWorkExpResponse(
    @JsonFieldName("data")
    val data: ResumeWorkExpData = ResumeWorkExpData(),
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message")
    val message: String = "",
    @JsonFieldName("status_code")
    val statusCode: String = ""
)
