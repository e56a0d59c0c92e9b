package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only message may be null; messageStyle and messageData stay reassignable after construction.
 */
data class ShortResume(
    @JsonFieldName("data")
    val data: ShortResumeData = ShortResumeData(),
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message")
    val message: String? = "",
    @JsonFieldName("message_style")
    var messageStyle: String = "",
    @JsonFieldName("message_data")
    var messageData: MessageData = MessageData()
)
