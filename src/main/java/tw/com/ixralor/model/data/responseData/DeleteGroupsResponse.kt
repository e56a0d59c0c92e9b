package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property has a default, so the no-argument constructor builds a logged-out, unsuccessful
 * response with no message style.
 */
data class DeleteGroupsResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("success")
    val success: Boolean = false,
    @JsonFieldName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData()
)
