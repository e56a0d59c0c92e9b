package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName
import style.MessageStyle

/**
 * Every field has a default, so a reply missing any key reads as failed.
 */
data class DeleteStudentCommunityResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("success")
    val success: Boolean = false,
    @JsonFieldName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData()
)
