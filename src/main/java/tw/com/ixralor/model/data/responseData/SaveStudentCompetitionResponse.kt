package tw.com.ixralor.model.data.responseData

import style.MessageStyle

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same shape as SaveStudentCommunityResponse except messages; absent keys default to false,
 * MessageStyle.NONE and empty objects.
 */
data class SaveStudentCompetitionResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean=false,
    @JsonFieldName("success")
    val success: Boolean=false,
    @JsonFieldName("message_style")
    val messageStyle: MessageStyle= MessageStyle.NONE,
    @JsonFieldName("message_data")
    val messageData: MessageData= MessageData(),
    @JsonFieldName("messages")
    val messages: SaveStudentCompetitionResponseMessages= SaveStudentCompetitionResponseMessages()
)
