package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * A no-argument instance has isLogin and status both false.
 */
data class ClosePostResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,

    @b_2("status")
    val status: Boolean = false
)
