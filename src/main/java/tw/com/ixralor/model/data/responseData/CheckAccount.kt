package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike ChangeSettingResponse, success defaults to true, so a missing key reads as success.
 */
data class CheckAccount(
    @JsonFieldName("is_exists")
    val isExists: Boolean = false,
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("messages")
    val messages: CheckAccountMessages = CheckAccountMessages(),
    @JsonFieldName("success")
    val success: Boolean = true
)
