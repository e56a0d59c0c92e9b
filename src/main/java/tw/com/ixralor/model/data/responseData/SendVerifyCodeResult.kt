/*
 * Verification-code send result with login and success flags, a message, a status code, message
 * data and an optional MessageStyle.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

/**
 * isLogin, messageStyle and success have no defaults, so callers must pass them, while message and
 * status_code are var and can be reassigned.
 */
data class SendVerifyCodeResult(
    @field:SerializedName("is_login")
    val isLogin : Boolean,
    @field:SerializedName("message")
    var message : String = "",
    @field:SerializedName("status_code")
    var status_code : String = "",
    @field:SerializedName("message_data")
    val messageData : MessageData = MessageData(),
    @field:SerializedName("message_style")
    val messageStyle : MessageStyle?,
    @field:SerializedName("success")
    val success : Boolean
)
