/*
 * Holds a parsed JSON reply; Gson fills each field from the key in its SerializedName annotation,
 * and only isLogin is non-null.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

data class UpdateAllNotificationsResponse(
    @field:SerializedName("is_login") val isLogin: Boolean,
    @field:SerializedName("success") val success: Boolean?,
    @field:SerializedName("message_style") val messageStyle: MessageStyle?,
    @field:SerializedName("message_data") val messageData: MessageData?
)
