/*
 * Result of deleting an attachment, giving the login state, a success flag and a message whose
 * style defaults to MessageStyle.NONE.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a key missing from the JSON leaves that default.
 */
data class DeleteAttachmentResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
