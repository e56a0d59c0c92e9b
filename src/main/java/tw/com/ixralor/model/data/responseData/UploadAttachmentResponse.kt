package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults describe a failed upload: success false, empty file URL and name, MessageStyle.NONE,
 * empty MessageData.
 */
data class UploadAttachmentResponse(
    @field:b_2("is_login")
    val isLogin: Boolean = false,
    @field:b_2("success")
    val success: Boolean = false,
    @field:b_2("file_url")
    val fileUrl: String = "",
    @field:b_2("file_name")
    val fileName: String = "",
    @field:b_2("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @field:b_2("message_data")
    val messageData: MessageData = MessageData()
)
