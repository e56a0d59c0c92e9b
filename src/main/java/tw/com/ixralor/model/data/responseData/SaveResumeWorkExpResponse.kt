/*
 * Gson maps the reply to saving a resume work-experience entry into this class. Every parameter
 * has a default, so a missing key yields false, an empty string or an empty nested object.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * statusCode is read as text, not a number, so a numeric JSON value is kept as a string.
 */
data class SaveResumeWorkExpResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("messages")
    val messages: SaveResumeWorkExpMessages = SaveResumeWorkExpMessages(),
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("success")
    val success: Boolean = false
)
