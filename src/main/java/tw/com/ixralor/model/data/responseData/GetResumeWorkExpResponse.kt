package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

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
