package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike CheckDistanceConditionResponse, isLogin and success default to true, so a default-built
 * instance reads as successful.
 */
data class CheckChickptIdNumberResponse(
    @b_2("is_login")
    val isLogin: Boolean = true,
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("messages")
    val messages: CheckChickptIdNumberMessages = CheckChickptIdNumberMessages(),
    @b_2("success")
    val success: Boolean = true
)
