/*
 * Carries the work-experience sample text together with the server's login flag, message, message
 * data, message style and status code. Every field has a default value.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetWorkExpSampleResponse(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("status_code")
    val statusCode: String = ""
)
