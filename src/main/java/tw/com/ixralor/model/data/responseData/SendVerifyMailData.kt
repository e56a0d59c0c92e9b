package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * With no arguments, success and isLogin default to false, meaning a failed result.
 */
data class SendVerifyMailData(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("success")
    val success: Boolean = false,
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData()
)
