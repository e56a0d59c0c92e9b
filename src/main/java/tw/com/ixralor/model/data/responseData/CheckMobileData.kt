package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a no-argument instance exists, with isLogin false and empty
 * mobile.
 */
data class CheckMobileData(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("success")
    val success : Boolean = false,
    @b_2("already_send")
    val alreadySend : Boolean = false,
    @b_2("is_verified")
    val isVerified: Boolean = false,
    @b_2("message_data")
    val messageData : MessageData = MessageData(),
    @b_2("messages")
    val messages: MessagesMobileData = MessagesMobileData(),
) {
    data class MessagesMobileData(
        @b_2("mobile")
        val mobile: String = "",
    )
}
