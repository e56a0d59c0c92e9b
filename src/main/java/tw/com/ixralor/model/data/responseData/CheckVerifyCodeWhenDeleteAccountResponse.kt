/*
 * Models the reply to a verify-code check made before account deletion, with Gson mapping the JSON
 * keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import style.MessageStyle

/**
 * isLogin and success have no defaults, so Kotlin callers must pass them. The other three are
 * nullable and stay null when not supplied.
 */
data class CheckVerifyCodeWhenDeleteAccountResponse(
    @SerializedName("is_login")
    val isLogin: Boolean,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message_style")
    val messageStyle: MessageStyle? = null,
    @SerializedName("message_data")
    val messageData: MessageData? = null,
    @SerializedName("messages")
    val messages: CheckVerifyCodeWhenDeleteAccountResponseMessages? = null
)
