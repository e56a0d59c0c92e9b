/*
 * Holds the JSON reply to a short-resume application; the data key is read into
 * shortRsumeApplyBackData, and messageStyle is read as a MessageStyle value.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key missing from the JSON leaves that default in place; for
 * example, messageStyle stays MessageStyle.NONE.
 */
data class ShortResumeApply(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: ShortResumeApplyMessageData = ShortResumeApplyMessageData(),
    @SerializedName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @SerializedName("messages")
    val messages: ShortResumeApplyMessages = ShortResumeApplyMessages(),
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("data")
    val shortRsumeApplyBackData: ShortRsumeApplyBackData = ShortRsumeApplyBackData(),
)
