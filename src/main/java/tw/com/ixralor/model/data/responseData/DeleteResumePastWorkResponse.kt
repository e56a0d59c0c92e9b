/*
 * Models the reply to deleting a resume past-work entry. It adds a plain message and a status_code
 * string to the usual login, success and message fields.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DeleteResumePastWorkResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("success")
    val success: Boolean = false
)
