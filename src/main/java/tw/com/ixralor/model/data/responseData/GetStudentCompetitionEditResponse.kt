package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class GetStudentCompetitionEditResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("data")
    val data: GetStudentCompetitionEditResponseData = GetStudentCompetitionEditResponseData()
)
