package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Missing keys fall back to defaults: not logged in, unsuccessful, and no message.
 */
data class ChangeSettingResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("success")
    val success: Boolean = false,
    @JsonFieldName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
)
