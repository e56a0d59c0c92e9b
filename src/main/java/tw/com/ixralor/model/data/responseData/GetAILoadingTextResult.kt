package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same envelope keys as the other results, wrapping GetAILoadingTextData under data.
 */
data class GetAILoadingTextResult(
    @JsonFieldName("data")
    val data: GetAILoadingTextData = GetAILoadingTextData(),
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("message_style")
    val messageStyle: String = ""
)
