/*
 * Carries the same reply fields as the resume import. Every field has a default here, so
 * ImportGPTBiographyResult() gives false flags and an empty message.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ImportGPTBiographyResult(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
