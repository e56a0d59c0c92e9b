/*
 * Models the JSON reply to a resume profile save, mapping keys such as is_login and status_code to
 * camelCase properties, with per-field messages nested in SaveResumeProfileInfoMessages.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key yields false, an empty string or an empty nested
 * object. statusCode is read as text, not a number.
 */
data class SaveResumeProfileInfoResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("messages")
    val messages: SaveResumeProfileInfoMessages = SaveResumeProfileInfoMessages(),
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("success")
    val success: Boolean = false
)
