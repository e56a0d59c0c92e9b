package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike SkillProfileResponse, isLogin and success default to true, so a default instance reads as
 * success.
 */
data class StartUpSafetyInterviewResponse(
    @b_2("is_login")
    val isLogin: Boolean = true,
    @b_2("record_id")
    val recordId: String = "",
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("messages")
    val messages: Messages = Messages(),
    @b_2("success")
    val success: Boolean = true
)
