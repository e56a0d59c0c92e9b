package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Binding verify-code check reply. The defaults describe a passing result: success and isVerified
 * are true and status_code is "200". A reply that leaves these keys out therefore reads as a
 * success, so callers cannot take a true flag as proof that the server sent it.
 */
data class CheckVerifyCodeWhenBindingResult(
        @SerializedName("m_id") val mId: Int  = 0,
        @SerializedName("message_data") val message_data: MessageData  = MessageData(),
        @SerializedName("message_style") val message_style: String  = "",
        @SerializedName("messages") val messages: CheckVerifyCodeWhenBindingMessages  = CheckVerifyCodeWhenBindingMessages(),
        @SerializedName("success") val success: Boolean = true,
        @SerializedName("is_verified") val isVerified: Boolean = true,
        @SerializedName("status_code") val status_code: String = "200",
        @SerializedName("message") val message: String = ""
)
