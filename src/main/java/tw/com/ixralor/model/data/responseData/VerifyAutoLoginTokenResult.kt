/*
 * Gson model of an auto-login token check whose two flags both default to true.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class VerifyAutoLoginTokenResult(
    @SerializedName("is_login")
    val isLogin: Boolean = true,
    @SerializedName("success")
    val success: Boolean = true
)
