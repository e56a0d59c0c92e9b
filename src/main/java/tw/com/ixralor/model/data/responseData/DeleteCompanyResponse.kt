package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * messageStyle is a plain String here, unlike the MessageStyle enum elsewhere.
 */
data class DeleteCompanyResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("success")
    val success: Boolean = false
)
