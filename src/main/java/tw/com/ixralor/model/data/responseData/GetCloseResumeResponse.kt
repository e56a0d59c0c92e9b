/*
 * Models the close-resume reply: isLogin has no default, while success, messageStyle and
 * messageData are nullable, so callers must handle each being null.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

data class GetCloseResumeResponse(
    @SerializedName("is_login")
    val isLogin: Boolean,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message_style")
    val messageStyle: MessageStyle?,
    @SerializedName("message_data")
    val messageData: MessageData?
)
