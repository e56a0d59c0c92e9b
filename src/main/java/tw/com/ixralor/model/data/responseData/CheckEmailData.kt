/*
 * Gson-mapped reply to an email check, carrying four flags, message display data and a nested
 * email message.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The login, success, already-sent and verified flags all default to false, so a missing key reads
 * as not sent and not verified.
 */
data class CheckEmailData(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("already_send")
    val alreadySend: Boolean = false,
    @SerializedName("is_verified")
    val isVerified: Boolean = false,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("messages")
    val messages: MessagesEmailData = MessagesEmailData()
) {
    /**
     * Holds the "email" message text, empty when absent.
     */
    data class MessagesEmailData(
        @SerializedName("email")
        val email: String = ""
    )
}
