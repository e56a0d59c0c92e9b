package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * This response reports its result through status, not success; both default false.
 */
data class DeleteChatWindowResponse(
    @b_2("status")
    val status: Boolean = false,
    @b_2("is_login")
    val isLogin: Boolean = false
)
