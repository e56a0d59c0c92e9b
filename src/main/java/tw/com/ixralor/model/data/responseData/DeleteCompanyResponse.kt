/*
 * Result of deleting a company; unlike the attachment response, message_style is kept here as a
 * raw String rather than MessageStyle.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DeleteCompanyResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("success")
    val success: Boolean = false
)
