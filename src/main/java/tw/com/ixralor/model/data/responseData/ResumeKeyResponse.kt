/*
 * Response envelope wrapping ResumeKeyData with login state, message text, message data and style,
 * a status code held as a string, and a success flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeKeyResponse(
    @SerializedName("data")
    val data: ResumeKeyData = ResumeKeyData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("success")
    val success: Boolean = false
)
