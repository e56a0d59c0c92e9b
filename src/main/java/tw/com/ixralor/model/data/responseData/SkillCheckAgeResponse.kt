package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so both flags start false.
 */
data class SkillCheckAgeResponse(
    @field:b_2("is_login")
    val isLogin: Boolean = false,
    @field:b_2("status")
    val status: Boolean = false,
    @field:b_2("message_style")
    val messageStyle: String = "",
    @field:b_2("message_data")
    val messageData: MessageData = MessageData()
)
