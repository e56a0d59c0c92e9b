package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as SendChickptVerifyCodeResponse without messages. isLogin and success default to
 * true.
 */
data class SendSafetyInterviewRemindResponse(
    @field:b_2("is_login")
    val isLogin : Boolean = true,
    @field:b_2("message_data")
    val messageData : MessageData = MessageData(),
    @field:b_2("message_style")
    val messageStyle : String = "",
    @field:b_2("success")
    val success : Boolean = true
)
