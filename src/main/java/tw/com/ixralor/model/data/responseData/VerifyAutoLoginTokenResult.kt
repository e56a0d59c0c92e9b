package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other results here, both flags default to true, so a no-arg instance reads as logged
 * in and successful.
 */
data class VerifyAutoLoginTokenResult(
    @b_2("is_login")
    val isLogin: Boolean = true,
    @b_2("success")
    val success: Boolean = true
)
