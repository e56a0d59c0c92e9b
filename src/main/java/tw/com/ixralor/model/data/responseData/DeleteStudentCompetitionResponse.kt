package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName
import style.MessageStyle

/**
 * Same shape as the community delete reply; a missing key leaves success false.
 */
data class DeleteStudentCompetitionResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("success")
    val success: Boolean = false,
    @JsonFieldName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData()
)
