/*
 * Gson maps the reply to saving a student chief entry into this class, with defaults for missing
 * keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import style.MessageStyle

/**
 * messageStyle is read into the MessageStyle enum rather than kept as a string. It falls back to
 * MessageStyle.NONE when the key is absent.
 */
data class SaveStudentChiefResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("messages")
    val messages: SaveStudentChiefResponseMessages = SaveStudentChiefResponseMessages()
)
