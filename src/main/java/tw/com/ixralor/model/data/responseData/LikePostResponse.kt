/*
 * Carries the JSON reply to a like request, with login and success flags, a message style and a
 * nested MessageData.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class LikePostResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message_style") val messageStyle: String = "",
    @SerializedName("message_data") val messageData: MessageData = MessageData()
)
