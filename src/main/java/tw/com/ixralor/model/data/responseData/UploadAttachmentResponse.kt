/*
 * Parses an upload reply that carries the stored file's URL and name alongside the login and
 * success flags.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps false,
 * empty strings, MessageStyle.NONE or an empty MessageData for absent keys.
 */
data class UploadAttachmentResponse(
    @field:SerializedName("is_login")
    val isLogin: Boolean = false,
    @field:SerializedName("success")
    val success: Boolean = false,
    @field:SerializedName("file_url")
    val fileUrl: String = "",
    @field:SerializedName("file_name")
    val fileName: String = "",
    @field:SerializedName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @field:SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
