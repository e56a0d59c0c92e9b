package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * A no-argument instance reads as failed: success and isLogin are false, statusCode is empty, and
 * nested objects use their own defaults.
 */
data class SaveResumeProfileInfoResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message")
    val message: String = "",
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("messages")
    val messages: SaveResumeProfileInfoMessages = SaveResumeProfileInfoMessages(),
    @JsonFieldName("status_code")
    val statusCode: String = "",
    @JsonFieldName("success")
    val success: Boolean = false
)
