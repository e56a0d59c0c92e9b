/*
 * The server's reply to saving a student competition entry, filled by Gson with the same keys as
 * the community reply except for its messages type.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default value.
 */
data class SaveStudentCompetitionResponse(
    @SerializedName("is_login")
    val isLogin: Boolean=false,
    @SerializedName("success")
    val success: Boolean=false,
    @SerializedName("message_style")
    val messageStyle: MessageStyle= MessageStyle.NONE,
    @SerializedName("message_data")
    val messageData: MessageData= MessageData(),
    @SerializedName("messages")
    val messages: SaveStudentCompetitionResponseMessages= SaveStudentCompetitionResponseMessages()
)
