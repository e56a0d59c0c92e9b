package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike LikePostResponse, isLogin defaults to true, so a no-argument instance reads as logged in.
 */
data class Login3(
    @b_2("data") val `data`: LoginDatas = LoginDatas(),
    @b_2("m_id") val m_id: String = "",
    @b_2("is_binding") val isBinding: Boolean = false,
    @b_2("is_mobile_update") val isMobileUpdate: Boolean = false,
    @b_2("is_login") val isLogin: Boolean = true,
    @b_2("message_data") val messageData: MessageData = MessageData(),
    @b_2("message_style") val messageStyle: String = "",
    @b_2("status_code") val statusCode: String = "",
    @b_2("message") val message: String = ""
)
