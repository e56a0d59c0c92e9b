/*
 * Gson maps the login flag, the unanswered count and an optional message string; absent keys keep
 * these defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetQuickReplyResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("not_reply_num")
    val notReplyNum: Int = 0,
    @SerializedName("message")
    val message: String? = ""
)
