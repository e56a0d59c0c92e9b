package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a non-null default, and success defaults to false, so a bare instance reports
 * failure.
 */
data class CheckVerifyCodeResumeVerifyResponse(
    @b_2("success") val success: Boolean = false,
    @b_2("message_style") val messageStyle: String = "",
    @b_2("message_data") val messageData: MessageData = MessageData(),
    @b_2("messages") val messages: MessageVerifyCodeData = MessageVerifyCodeData()

) {

    data class MessageVerifyCodeData(
        @b_2("verify_code") val verifyCode: String = ""
    )

}
