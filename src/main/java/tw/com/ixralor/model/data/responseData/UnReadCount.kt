package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The unread counts of getUnreadNum. A non-empty message means the request failed; counts the
 * server leaves out read as zero.
 */
data class UnReadCount(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("talk_unread_num")
    val talkUnreadNum: Int = 0,
    @SerializedName("letter_unread_num")
    val letterUnreadNum: Int = 0,
    @SerializedName("visit_unread_num")
    val visitUnreadNum: Int = 0
)
