/*
 * Maps a generic save reply carrying login and success flags and message data; its message style
 * defaults to "0", not empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SaveResponseWithMsg(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message_style") val messageStyle: String = "0",
    @SerializedName("message_data") val messageData: MessageData = MessageData(),
)
