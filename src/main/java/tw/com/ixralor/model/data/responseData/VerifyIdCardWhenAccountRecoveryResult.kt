package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * A no-arg instance has success and isLogin false, an empty messageStyle, and nested objects built
 * from their own defaults.
 */
data class VerifyIdCardWhenAccountRecoveryResult(
    @b_2("data")
    val data: VerifyIdCardWhenAccountRecoveryData = VerifyIdCardWhenAccountRecoveryData(),
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("messages")
    val messages: VerifyIdCardWhenAccountRecoveryMessages = VerifyIdCardWhenAccountRecoveryMessages(),
    @b_2("success")
    val success: Boolean = false
)
