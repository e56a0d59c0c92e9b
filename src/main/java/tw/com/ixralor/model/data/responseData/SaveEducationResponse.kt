package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName as b_2

/**
 * messageStyle uses the MessageStyle type, defaulting to NONE; per-field texts default to an empty
 * SaveEducationResponseMessages.
 */
data class SaveEducationResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("success")
    val success: Boolean = false,
    @b_2("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("messages")
    val messages: SaveEducationResponseMessages = SaveEducationResponseMessages()
)
