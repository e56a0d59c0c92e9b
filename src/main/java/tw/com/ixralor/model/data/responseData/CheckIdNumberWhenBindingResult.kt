package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so an absent key keeps it; without success or status_code this result
 * reads as successful.
 */
data class CheckIdNumberWhenBindingResult(
    @JsonFieldName("m_id")
    val mId: Int = 0,
    @JsonFieldName("message_data")
    val message_data: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val message_style: String = "",
    @JsonFieldName("messages")
    val messages: CheckIdNumberWhenBindingMessages = CheckIdNumberWhenBindingMessages(),
    @JsonFieldName("success")
    val success: Boolean = true,
    @JsonFieldName("status_code")
    val status_code: String = "200",
    @JsonFieldName("message")
    val message: String = ""
)
