package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Reports the outcome through status rather than success. Both flags default to false.
 */
data class SaveSkillMembersClauseResponse(
    @JsonFieldName("status")
    val status: Boolean = false,
    @JsonFieldName("is_login")
    val isLogin: Boolean = false
)
