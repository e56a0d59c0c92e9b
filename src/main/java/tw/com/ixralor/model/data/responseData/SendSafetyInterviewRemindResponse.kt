/*
 * Reply to a safety interview reminder request, carrying login and success flags, message data and
 * a style string; both flags default to true.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SendSafetyInterviewRemindResponse(
    @field:SerializedName("is_login")
    val isLogin : Boolean = true,
    @field:SerializedName("message_data")
    val messageData : MessageData = MessageData(),
    @field:SerializedName("message_style")
    val messageStyle : String = "",
    @field:SerializedName("success")
    val success : Boolean = true
)
