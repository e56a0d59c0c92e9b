/*
 * Holds the reply to an account existence check, read by Gson. Success defaults to true when its
 * key is absent, and message_style stays a raw string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckAccount(
    @SerializedName("is_exists")
    val isExists: Boolean = false,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("messages")
    val messages: CheckAccountMessages = CheckAccountMessages(),
    @SerializedName("success")
    val success: Boolean = true
)
