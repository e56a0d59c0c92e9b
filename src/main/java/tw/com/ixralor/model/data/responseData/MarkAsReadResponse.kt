package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * With no arguments, status and isLogin are both false and message is empty.
 */
data class MarkAsReadResponse(
    @b_2("status")
    val status: Boolean = false,
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message")
    val message: String = "",
)
