/*
 * Gson model of the response to saving an intro, with login and success flags, a message, its
 * style and data, and a string status code.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The property is_login keeps the JSON key's spelling, unlike the camelCase names in the other
 * responses.
 */
data class SaveIntroResponse(
    @SerializedName("is_login")
    val is_login: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData : MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle : String = "",
    @SerializedName("status_code")
    val statusCode : String = "",
    @SerializedName("success")
    val success : Boolean = false
)
