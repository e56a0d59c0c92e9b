package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both flags are var, so callers can change them after construction. The "success" key is read
 * into isSuccess.
 */
data class SaveQuickMessageResponse(
    @b_2("is_login") var isLogin: Boolean = false,
    @b_2("success") var isSuccess: Boolean = false,
    @b_2("message_style") val messageStyle: String = "",
    @b_2("message_data") val messageData: MessageData = MessageData(),
) {
}
