/*
 * Carries an auto-login token and login flag; unlike the sibling replies, isLogin defaults to true
 * and the token to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetAutoLoginTokenResult(
    @SerializedName("is_login")
    val isLogin: Boolean = true,
    @SerializedName("token")
    val token: String = ""
)
