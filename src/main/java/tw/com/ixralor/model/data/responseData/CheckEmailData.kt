package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All flags default to false, so a default instance reads as unsent, unverified and unsuccessful.
 */
data class CheckEmailData(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("success")
    val success: Boolean = false,
    @b_2("already_send")
    val alreadySend: Boolean = false,
    @b_2("is_verified")
    val isVerified: Boolean = false,
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("messages")
    val messages: MessagesEmailData = MessagesEmailData()
) {
    /**
     * Nested so the email message shape stays scoped to this response.
     */
    data class MessagesEmailData(
        @b_2("email")
        val email: String = ""
    )
}
