package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName as b_2

/**
 * isLogin, messageStyle and success have no defaults, so every constructor call must pass them.
 * messageStyle may be null. message and status_code stay mutable.
 */
data class SendVerifyCodeResult(
    @field:b_2("is_login")
    val isLogin : Boolean,
    @field:b_2("message")
    var message : String = "",
    @field:b_2("status_code")
    var status_code : String = "",
    @field:b_2("message_data")
    val messageData : MessageData = MessageData(),
    @field:b_2("message_style")
    val messageStyle : MessageStyle?,
    @field:b_2("success")
    val success : Boolean
)
