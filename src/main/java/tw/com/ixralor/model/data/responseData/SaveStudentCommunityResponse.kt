package tw.com.ixralor.model.data.responseData

import style.MessageStyle

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so missing keys yield false flags, MessageStyle.NONE and empty
 * message objects.
 */
data class SaveStudentCommunityResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean=false,
    @JsonFieldName("success")
    val success: Boolean=false,
    @JsonFieldName("message_style")
    val messageStyle: MessageStyle= MessageStyle.NONE,
    @JsonFieldName("message_data")
    val messageData: MessageData=MessageData(),
    @JsonFieldName("messages")
    val messages: SaveStudentCommunityResponseMessages=SaveStudentCommunityResponseMessages()
)
