package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only isLogin is non-null; success, style and data may be null.
 */
data class UpdateAllNotificationsResponse(
    @field:b_2("is_login") val isLogin: Boolean,
    @field:b_2("success") val success: Boolean?,
    @field:b_2("message_style") val messageStyle: MessageStyle?,
    @field:b_2("message_data") val messageData: MessageData?
)
