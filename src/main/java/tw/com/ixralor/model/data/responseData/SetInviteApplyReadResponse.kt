package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries only a plain message, with no message_style or message_data.
 */
data class SetInviteApplyReadResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message")
    val message: String = "",
    @JsonFieldName("success")
    val success: Boolean = false
)
