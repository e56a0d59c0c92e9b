package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2
import style.MessageStyle

/**
 * isLogin and success have no defaults and must be given; the other fields may be null.
 */
data class CheckVerifyCodeWhenDeleteAccountResponse(
    @b_2("is_login")
    val isLogin: Boolean,
    @b_2("success")
    val success: Boolean,
    @b_2("message_style")
    val messageStyle: MessageStyle? = null,
    @b_2("message_data")
    val messageData: MessageData? = null,
    @b_2("messages")
    val messages: CheckVerifyCodeWhenDeleteAccountResponseMessages? = null
)
