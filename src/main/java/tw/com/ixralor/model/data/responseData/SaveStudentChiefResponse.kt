package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName
import style.MessageStyle

/**
 * messageStyle uses the MessageStyle type instead of a string and defaults to NONE. This response
 * has no message or status code.
 */
data class SaveStudentChiefResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("success")
    val success: Boolean = false,
    @JsonFieldName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("messages")
    val messages: SaveStudentChiefResponseMessages = SaveStudentChiefResponseMessages()
)
