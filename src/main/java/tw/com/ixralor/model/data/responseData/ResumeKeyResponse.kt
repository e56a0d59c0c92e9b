package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * A no-argument instance reads as a failed, logged-out response. Its status code is text, not a
 * number.
 */
data class ResumeKeyResponse(
    @b_2("data")
    val data: ResumeKeyData = ResumeKeyData(),
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message")
    val message: String = "",
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("status_code")
    val statusCode: String = "",
    @b_2("success")
    val success: Boolean = false
)
