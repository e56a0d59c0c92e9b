/*
 * Models the reply to changing a safety interview status, with a message and a style string for
 * showing it.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Both flags default to true, so a reply that omits them reads as logged in and successful.
 */
data class ChangeSafetyInterviewStatusResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = true,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("success")
    val success: Boolean = true
)
