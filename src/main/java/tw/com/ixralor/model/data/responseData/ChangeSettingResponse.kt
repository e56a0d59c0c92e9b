/*
 * Holds the server's reply to a settings change, read by Gson from snake_case keys, with each
 * field keeping its default when its key is absent.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

data class ChangeSettingResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
)
