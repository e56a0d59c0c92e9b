/*
 * Carries login and success flags; neither has a default, so missing keys come back false.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class AppDownloadCountResponse(
    @SerializedName("is_login")
    val isLogin: Boolean,
    @SerializedName("success")
    val success: Boolean
)
