/*
 * Models the reply to a match-setting deletion, read by Gson. No property has a default, and
 * messageStyle and messageData are nullable, so callers must null-check them.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

data class DeleteMatchSettingResponse(
    @SerializedName("is_login")
    val isLogin: Boolean,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message_style")
    val messageStyle: MessageStyle?,
    @SerializedName("message_data")
    val messageData: MessageData?
)
