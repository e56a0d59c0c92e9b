package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Absent keys keep their defaults, so with no success or status_code present this result still
 * reports success.
 */
data class CheckIdNumberWhenSignUpResult(
    @JsonFieldName("m_id")
    val mId: Int = 0,
    @JsonFieldName("message_data")
    val message_data: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val message_style: String = "",
    @JsonFieldName("messages")
    val messages: CheckIdNumberWhenSignUpMessages = CheckIdNumberWhenSignUpMessages(),
    @JsonFieldName("success")
    val success: Boolean = true,
    @JsonFieldName("status_code")
    val status_code: String = "200",
    @JsonFieldName("message")
    val message: String = ""
)
