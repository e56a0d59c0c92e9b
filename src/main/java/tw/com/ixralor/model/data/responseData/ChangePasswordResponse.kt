/*
 * Password-change result: "message" holds one overall text, while "messages" carries per-field
 * errors as a ChangePasswordErrorMessage; both are nullable.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangePasswordResponse(
    @SerializedName("is_login")
    var isLogin: Boolean?,
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("messages")
    var messages: ChangePasswordErrorMessage?
)
