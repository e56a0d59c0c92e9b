/*
 * Reply to a verification-code send: login and success flags, message data and style, and a nested
 * object holding the mobile number.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "messages" fills sendChickptVerifyCodeMessages, and both flags default to true.
 */
data class SendChickptVerifyCodeResponse(
    @field:SerializedName("is_login")
    val isLogin : Boolean = true,
    @field:SerializedName("message_data")
    val messageData : MessageData = MessageData(),
    @field:SerializedName("message_style")
    val messageStyle : String = "",
    @field:SerializedName("messages")
    val sendChickptVerifyCodeMessages : SendChickptVerifyCodeMessages = SendChickptVerifyCodeMessages(),
    @field:SerializedName("success")
    val success : Boolean = true
)
