package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * isLogin and success default to true; messageData is never null.
 */
data class StickyResponse(
    @b_2("is_login")
    val isLogin: Boolean = true,
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("success")
    val success: Boolean = true
)
