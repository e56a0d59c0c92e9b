/*
 * The server's reply to saving a student community entry, filled by Gson from the snake_case keys
 * named in each annotation.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default value.
 */
data class SaveStudentCommunityResponse(
    @SerializedName("is_login")
    val isLogin: Boolean=false,
    @SerializedName("success")
    val success: Boolean=false,
    @SerializedName("message_style")
    val messageStyle: MessageStyle= MessageStyle.NONE,
    @SerializedName("message_data")
    val messageData: MessageData=MessageData(),
    @SerializedName("messages")
    val messages: SaveStudentCommunityResponseMessages=SaveStudentCommunityResponseMessages()
)
