/*
 * Rename result with login state, message, message data and style, status code and a success flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so success stays false when the JSON omits it.
 */
data class ResumeRenameResponse(
    @SerializedName(value = "is_login") val isLogin: Boolean = false,
    @SerializedName(value = "message") val message: String = "",
    @SerializedName(value = "message_data") val messageData: MessageData = MessageData(),
    @SerializedName(value = "message_style") val messageStyle: String = "",
    @SerializedName(value = "status_code") val statusCode: String = "",
    @SerializedName(value = "success") val success: Boolean = false,
)
