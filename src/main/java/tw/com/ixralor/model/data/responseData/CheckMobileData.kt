/*
 * Gson target for a mobile-number check reply, carrying login, send and verification flags. Every
 * field has a default, so any key missing from the JSON keeps its default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckMobileData(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success : Boolean = false,
    @SerializedName("already_send")
    val alreadySend : Boolean = false,
    @SerializedName("is_verified")
    val isVerified: Boolean = false,
    @SerializedName("message_data")
    val messageData : MessageData = MessageData(),
    @SerializedName("messages")
    val messages: MessagesMobileData = MessagesMobileData(),
) {
    /**
     * Holds the text found under the "mobile" key inside "messages".
     */
    data class MessagesMobileData(
        @SerializedName("mobile")
        val mobile: String = "",
    )
}
