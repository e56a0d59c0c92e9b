/*
 * Models the reply to a group deletion, parsed by Gson, with message_style read as a MessageStyle
 * value rather than a string.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep these defaults, so a missing success reads as false.
 */
data class DeleteGroupsResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
