/*
 * Models a JSON reply with login and success flags, a message style, message data and a nested
 * object of per-field messages.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

/**
 * Missing keys fall back to defaults: MessageStyle.NONE for the style and freshly built empty
 * nested objects.
 */
data class SaveEducationResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("messages")
    val messages: SaveEducationResponseMessages = SaveEducationResponseMessages()
)
