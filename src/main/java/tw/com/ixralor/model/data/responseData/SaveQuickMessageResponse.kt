/*
 * Maps the JSON reply to saving a quick message; its "success" key fills isSuccess, and both flags
 * are var so they can be reassigned.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SaveQuickMessageResponse(
    @SerializedName("is_login") var isLogin: Boolean = false,
    @SerializedName("success") var isSuccess: Boolean = false,
    @SerializedName("message_style") val messageStyle: String = "",
    @SerializedName("message_data") val messageData: MessageData = MessageData(),
) {
}
