package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries only a text message, with no message_data; a missing success reads as false.
 */
data class DenyAutoInviteResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message")
    val message: String = "",
    @JsonFieldName("success")
    val success: Boolean = false
)
