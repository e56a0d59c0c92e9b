package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Result of saving a work-experience entry. success is a Boolean, but statusCode is kept as a
 * string.
 */
data class SaveResumeWorkExpResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message")
    val message: String = "",
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("messages")
    val messages: SaveResumeWorkExpMessages = SaveResumeWorkExpMessages(),
    @JsonFieldName("status_code")
    val statusCode: String = "",
    @JsonFieldName("success")
    val success: Boolean = false
)
