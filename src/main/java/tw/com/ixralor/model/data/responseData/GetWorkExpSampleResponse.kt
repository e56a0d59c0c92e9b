package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * statusCode is held as a String, not a number. Every field defaults to empty or false.
 */
data class GetWorkExpSampleResponse(
    @JsonFieldName("content")
    val content: String = "",
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message")
    val message: String = "",
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("status_code")
    val statusCode: String = ""
)
