/*
 * Maps a cloud print reply to Kotlin through Gson: a ResumeCloudData payload under "data"
 * alongside the shared login, message and status fields.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default, for example
 * success stays false.
 */
data class ResumeCloudPrintResponse(
    @SerializedName("data")
    val data: ResumeCloudData = ResumeCloudData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("success")
    val success: Boolean = false
)
