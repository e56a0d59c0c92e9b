/*
 * Gson maps a JSON reply onto this holder through @SerializedName, with the same four keys and
 * types as DeleteStudentCommunityResponse.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import style.MessageStyle

/**
 * Defaults on all parameters give a no-arg constructor, so a missing key keeps its default value.
 */
data class DeleteStudentCompetitionResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
