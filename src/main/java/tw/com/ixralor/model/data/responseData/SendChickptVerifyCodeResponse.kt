package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * isLogin and success default to true here, while SearchTopicResponse and SendSkillMessageResponse
 * default their flags to false. The "messages" key fills sendChickptVerifyCodeMessages.
 */
data class SendChickptVerifyCodeResponse(
    @field:b_2("is_login")
    val isLogin : Boolean = true,
    @field:b_2("message_data")
    val messageData : MessageData = MessageData(),
    @field:b_2("message_style")
    val messageStyle : String = "",
    @field:b_2("messages")
    val sendChickptVerifyCodeMessages : SendChickptVerifyCodeMessages = SendChickptVerifyCodeMessages(),
    @field:b_2("success")
    val success : Boolean = true
)
