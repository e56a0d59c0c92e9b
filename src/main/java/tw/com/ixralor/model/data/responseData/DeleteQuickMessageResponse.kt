package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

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
