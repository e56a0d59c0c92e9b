package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same as the sign-in result minus mId and isNewDevice; success defaults true, status_code "200".
 */
data class CheckVerifyCodeWhenSignUpResult(
    @b_2("message_data")
    val message_data: MessageData = MessageData(),
    @b_2("message_style")
    val message_style: String = "",
    @b_2("messages")
    val messages: CheckVerifyCodeWhenSignUpMessages = CheckVerifyCodeWhenSignUpMessages(),
    @b_2("success")
    val success: Boolean = true,
    @b_2("status_code")
    val status_code: String = "200",
    @b_2("message")
    val message: String = ""
)
