package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Nothing has a default here, so isLogin must always be supplied, while success, messageStyle and
 * messageData may be null.
 */
data class GetCloseResumeResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean,
    @JsonFieldName("success")
    val success: Boolean?,
    @JsonFieldName("message_style")
    val messageStyle: MessageStyle?,
    @JsonFieldName("message_data")
    val messageData: MessageData?
)
