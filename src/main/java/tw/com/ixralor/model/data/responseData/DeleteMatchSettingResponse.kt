package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * No defaults: isLogin and success must always be given, while messageStyle and messageData may be
 * null.
 */
data class DeleteMatchSettingResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean,
    @JsonFieldName("success")
    val success: Boolean,
    @JsonFieldName("message_style")
    val messageStyle: MessageStyle?,
    @JsonFieldName("message_data")
    val messageData: MessageData?
)
