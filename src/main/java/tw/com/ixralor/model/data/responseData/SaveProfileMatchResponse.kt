package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * With no arguments, isLogin and success are both false, so a default instance reads as not logged
 * in and failed.
 */
data class SaveProfileMatchResponse(
    @b_2("is_login") val isLogin: Boolean = false,
    @b_2("message_data") val messageData: MessageData = MessageData(),
    @b_2("message_style") val messageStyle: String = "",
    @b_2("success") val success: Boolean = false
) {

}
