/*
 * Gson reads a JSON reply into this holder, pairing each snake_case key with a field via
 * @SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Unlike the two delete responses beside it, message_style arrives here as a plain String, and an
 * extra message text defaults to empty.
 */
data class DeleteSubscribeSettingResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
