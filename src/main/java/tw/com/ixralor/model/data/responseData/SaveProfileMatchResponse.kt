/*
 * Maps the JSON reply to saving a profile match into a login flag, message data, a message style
 * and a success flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SaveProfileMatchResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("message_data") val messageData: MessageData = MessageData(),
    @SerializedName("message_style") val messageStyle: String = "",
    @SerializedName("success") val success: Boolean = false
) {

}
