package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

/**
 * isSuccess reads the "success" key. Both flags are var, so callers can overwrite them.
 */
data class DeleteQuickMessageResponse(
    @JsonFieldName("is_login")
    var isLogin: Boolean = false,
    @JsonFieldName("success")
    var isSuccess: Boolean = false,
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData()
)
