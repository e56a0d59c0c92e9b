/*
 * Reply to sending a skill message: status and login flags, plus the new message id and its sent
 * time, both kept as strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SendSkillMessageResponse(
    @SerializedName("status")
    val status : Boolean = false,
    @SerializedName("is_login")
    val isLogin : Boolean = false,
    @SerializedName("message_id")
    val messageId : String = "",
    @SerializedName("sent_at")
    val sentAt : String = "",
)
