/*
 * Carries a biography submission's outcome: login and success flags, a message style kept as a raw
 * string, and its message data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SubmitGPTBiographyResult(
    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("message_style")
    val messageStyle: String = "",

    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
