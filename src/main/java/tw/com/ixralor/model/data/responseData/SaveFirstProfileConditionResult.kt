package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * With no arguments this is a failed, logged-out result: success and isLogin false, messages all
 * empty.
 */
data class SaveFirstProfileConditionResult(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("success")
    val success: Boolean = false,
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("messages")
    val messages: SaveFirstProfileConditionErrorMessageData = SaveFirstProfileConditionErrorMessageData(),
)
