package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries both a plain message and messageData. statusCode is kept as a string and is empty by
 * default.
 */
data class DeleteResumePastWorkResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message")
    val message: String = "",
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("status_code")
    val statusCode: String = "",
    @JsonFieldName("success")
    val success: Boolean = false
)
