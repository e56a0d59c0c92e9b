package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * status and isLogin default to false. messageId and sentAt default to empty strings.
 */
data class SendSkillMessageResponse(
    @b_2("status")
    val status : Boolean = false,
    @b_2("is_login")
    val isLogin : Boolean = false,
    @b_2("message_id")
    val messageId : String = "",
    @b_2("sent_at")
    val sentAt : String = "",
)
