/*
 * Wraps the apply-edit payload with the login state, a message and its style, and a status code.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetApplyEditResult(
    @SerializedName("data") val data: GetApplyEditData = GetApplyEditData(),
    @SerializedName("is_login") var isLogin: Boolean = false,
    @SerializedName("message") var message: String = "",
    @SerializedName("message_data") val messageData: MessageData = MessageData(),
    @SerializedName("message_style") val messageStyle: String = "",
    @SerializedName("status_code") val statusCode: String = ""
)
