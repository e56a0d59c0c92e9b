/*
 * Holds the parsed reply carrying the share text for a safety interview, plus login state and a
 * message. Missing keys keep their defaults, so an absent is_login reads as true.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.responseData.MessageData

data class GetSafetyInterviewShareContentResponse(
    @SerializedName("is_login") val isLogin: Boolean = true,
    @SerializedName("message_data") val messageData: MessageData = MessageData(),
    @SerializedName("message_style") val messageStyle: String = "",
    @SerializedName("share_content") val shareContent: String = ""
)
