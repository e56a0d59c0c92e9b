/*
 * Gson fills this holder from a JSON reply, matching each snake_case key to a field through
 * @SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import style.MessageStyle

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys stay false,
 * MessageStyle.NONE or an empty MessageData.
 */
data class DeleteStudentCommunityResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
