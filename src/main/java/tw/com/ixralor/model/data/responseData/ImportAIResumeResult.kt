package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * isLogin and success have no defaults, so every construction must supply both.
 */
data class ImportAIResumeResult(
    @JsonFieldName("is_login")
    val isLogin: Boolean,
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("success")
    val success: Boolean
)
