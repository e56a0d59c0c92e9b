package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults describe a success: success true, status_code the string "200", mId 0 and isNewDevice
 * true.
 */
data class CheckVerifyCodeWhenSignInResult(
    @b_2("m_id")
    val mId: Int = 0,
    @b_2("is_new_device")
    val isNewDevice: Boolean = true,
    @b_2("message_data")
    val message_data: MessageData = MessageData(),
    @b_2("message_style")
    val message_style: String = "",
    @b_2("messages")
    val messages: CheckVerifyCodeWhenSignInMessages = CheckVerifyCodeWhenSignInMessages(),
    @b_2("success")
    val success: Boolean = true,
    @b_2("status_code")
    val status_code: String = "200",
    @b_2("message")
    val message: String = ""
)
