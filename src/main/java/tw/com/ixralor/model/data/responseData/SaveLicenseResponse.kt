/*
 * Gson model of the response to saving a license: login and success flags, a string status code, a
 * message, and its style and data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * success defaults to false, so a body without that key reads as unsuccessful.
 */
data class SaveLicenseResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("message")
    val message: String = ""
)
