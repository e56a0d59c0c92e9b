/*
 * Holds a login reply read from JSON, with nested LoginDatas, an m_id, binding and mobile-update
 * flags, and a MessageData with its style, status code and message.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other flags, isLogin defaults to true, so a reply without is_login reads as logged
 * in.
 */
data class Login3(
    @SerializedName("data") val `data`: LoginDatas = LoginDatas(),
    @SerializedName("m_id") val m_id: String = "",
    @SerializedName("is_binding") val isBinding: Boolean = false,
    @SerializedName("is_mobile_update") val isMobileUpdate: Boolean = false,
    @SerializedName("is_login") val isLogin: Boolean = true,
    @SerializedName("message_data") val messageData: MessageData = MessageData(),
    @SerializedName("message_style") val messageStyle: String = "",
    @SerializedName("status_code") val statusCode: String = "",
    @SerializedName("message") val message: String = ""
)
