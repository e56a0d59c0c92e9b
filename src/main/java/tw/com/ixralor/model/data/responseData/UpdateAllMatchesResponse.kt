package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName
import style.MessageStyle

/**
 * isLogin must always be supplied; the other three accept null and have no defaults.
 */
data class UpdateAllMatchesResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean,

    @JsonFieldName("success")
    val success: Boolean?,

    @JsonFieldName("message_style")
    val messageStyle: MessageStyle?,

    @JsonFieldName("message_data")
    val messageData: MessageData?
)
