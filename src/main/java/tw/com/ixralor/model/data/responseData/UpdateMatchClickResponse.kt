package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both flags default to true, so a no-argument instance reports success.
 */
data class UpdateMatchClickResponse(
    @field:b_2("is_login")
    val isLogin: Boolean = true,
    @field:b_2("success")
    val success: Boolean = true
)
