/*
 * Holds the reply to restarting the GPT biography: login and success flags, a plain-string message
 * style and message data. Each one defaults when its JSON key is missing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class RestartGPTBiographyResult(

    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("message_style")
    val messageStyle: String = "",

    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
