/*
 * Holds the JSON reply to a skill age check, read by Gson through the SerializedName keys; absent
 * keys keep each field's default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SkillCheckAgeResponse(
    @field:SerializedName("is_login")
    val isLogin: Boolean = false,
    @field:SerializedName("status")
    val status: Boolean = false,
    @field:SerializedName("message_style")
    val messageStyle: String = "",
    @field:SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
