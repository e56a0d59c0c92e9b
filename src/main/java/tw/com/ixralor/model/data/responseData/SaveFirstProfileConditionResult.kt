/*
 * Gson model of the save-first-profile-conditions response: login and success flags, message style
 * and data, and per-field error strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Nested objects default to empty instances, so a missing messages key gives blank error strings
 * rather than no object.
 */
data class SaveFirstProfileConditionResult(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("messages")
    val messages: SaveFirstProfileConditionErrorMessageData = SaveFirstProfileConditionErrorMessageData(),
)
