package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * data defaults to an all-default object rather than null, so callers can read its fields without
 * a null check.
 */
data class GetAIResumeImportStatusResult(
    @JsonFieldName ("data")
    val data: GetAIResumeImportStatusData = GetAIResumeImportStatusData(),
    @JsonFieldName ("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName ("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName ("message_style")
    val messageStyle: String = ""
)
