package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Here messageStyle is the MessageStyle enum, defaulting to NONE, not a string; the "data" key
 * fills shortRsumeApplyBackData.
 */
data class ShortResumeApply(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message")
    val message: String = "",
    @JsonFieldName("message_data")
    val messageData: ShortResumeApplyMessageData = ShortResumeApplyMessageData(),
    @JsonFieldName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @JsonFieldName("messages")
    val messages: ShortResumeApplyMessages = ShortResumeApplyMessages(),
    @JsonFieldName("success")
    val success: Boolean = false,
    @JsonFieldName("data")
    val shortRsumeApplyBackData: ShortRsumeApplyBackData = ShortRsumeApplyBackData(),
)
