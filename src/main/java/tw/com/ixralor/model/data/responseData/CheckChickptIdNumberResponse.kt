/*
 * Gson-mapped reply to an id-number check, pairing login and success flags with MessageData and
 * the CheckChickptIdNumberMessages text.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Both flags default to true, so a reply missing them reads as logged in and successful.
 */
data class CheckChickptIdNumberResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = true,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("messages")
    val messages: CheckChickptIdNumberMessages = CheckChickptIdNumberMessages(),
    @SerializedName("success")
    val success: Boolean = true
)
