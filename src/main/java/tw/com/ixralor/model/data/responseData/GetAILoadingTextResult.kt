package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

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
