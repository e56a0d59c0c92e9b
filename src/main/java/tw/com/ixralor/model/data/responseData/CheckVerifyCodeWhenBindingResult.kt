package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults assume a good outcome: success and isVerified are true and status_code is "200", so a
 * bare instance reads as verified.
 */
data class CheckVerifyCodeWhenBindingResult(
        @b_2("m_id") val mId: Int  = 0,
        @b_2("message_data") val message_data: MessageData  = MessageData(),
        @b_2("message_style") val message_style: String  = "",
        @b_2("messages") val messages: CheckVerifyCodeWhenBindingMessages  = CheckVerifyCodeWhenBindingMessages(),
        @b_2("success") val success: Boolean = true,
        @b_2("is_verified") val isVerified: Boolean = true,
        @b_2("status_code") val status_code: String = "200",
        @b_2("message") val message: String = ""
)
