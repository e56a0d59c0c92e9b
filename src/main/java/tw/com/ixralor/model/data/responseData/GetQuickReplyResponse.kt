package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * message is nullable yet defaults to an empty string; readers must handle both.
 */
data class GetQuickReplyResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("not_reply_num")
    val notReplyNum: Int = 0,
    @b_2("message")
    val message: String? = ""
)
