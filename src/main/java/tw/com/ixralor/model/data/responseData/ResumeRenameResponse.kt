package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * With no arguments, success and isLogin are false and every string field is empty.
 */
data class ResumeRenameResponse(
    @b_2(value = "is_login") val isLogin: Boolean = false,
    @b_2(value = "message") val message: String = "",
    @b_2(value = "message_data") val messageData: MessageData = MessageData(),
    @b_2(value = "message_style") val messageStyle: String = "",
    @b_2(value = "status_code") val statusCode: String = "",
    @b_2(value = "success") val success: Boolean = false,
)
