package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * messageStyle defaults to "0" here, whereas the other responses default it to an empty string.
 */
data class SaveResponseWithMsg(
    @b_2("is_login") val isLogin: Boolean = false,
    @b_2("success") val success: Boolean = false,
    @b_2("message_style") val messageStyle: String = "0",
    @b_2("message_data") val messageData: MessageData = MessageData(),
)
