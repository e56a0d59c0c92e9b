package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike sibling replies, message_style stays a raw string, and a plain message is also carried.
 */
data class DeleteSubscribeSettingResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("success")
    val success: Boolean = false,
    @JsonFieldName("message")
    val message: String = ""
)
