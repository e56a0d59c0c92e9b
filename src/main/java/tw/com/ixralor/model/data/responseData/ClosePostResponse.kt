/*
 * Gson reply to closing a post: two flags, login state and status, both false when absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ClosePostResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("status")
    val status: Boolean = false
)
