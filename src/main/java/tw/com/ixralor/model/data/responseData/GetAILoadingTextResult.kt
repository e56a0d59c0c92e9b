/*
 * Wraps loading text data with login state and a styled message, the same four JSON keys used by
 * the biography responses.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetAILoadingTextResult(
    @SerializedName("data")
    val data: GetAILoadingTextData = GetAILoadingTextData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = ""
)
