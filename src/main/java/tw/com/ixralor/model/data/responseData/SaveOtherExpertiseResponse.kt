/*
 * Describes the JSON reply to saving other expertise, with each property bound to its JSON key
 * through Gson's SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * All six fields default to false or empty, giving Kotlin a no-argument constructor; status_code
 * is held as a string, not a number.
 */
data class SaveOtherExpertiseResponse(
    @SerializedName("is_login") val isLogin: Boolean = false,
    @SerializedName("message_data") val messageData: MessageData = MessageData(),
    @SerializedName("message_style") val messageStyle: String = "",
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("status_code") val statusCode: String = "",
    @SerializedName("message") val message: String = ""
)
