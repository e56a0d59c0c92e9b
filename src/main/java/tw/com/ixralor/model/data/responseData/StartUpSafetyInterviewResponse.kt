/*
 * Gson model for a safety interview start reply, carrying a record id, message data, message style
 * and messages.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Login and success default to true, so missing keys read as a logged-in success.
 */
data class StartUpSafetyInterviewResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = true,
    @SerializedName("record_id")
    val recordId: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("messages")
    val messages: Messages = Messages(),
    @SerializedName("success")
    val success: Boolean = true
)
