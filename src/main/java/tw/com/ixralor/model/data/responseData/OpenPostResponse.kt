/*
 * Wraps a post-opening reply: a status flag, message text, message style and nested message data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON keep these defaults, such as a false status.
 */
data class OpenPostResponse(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
