package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Here success defaults to false, so a response without that key reads as failed.
 */
data class CheckMatchSettingOpenResponse(
    @JsonFieldName("is_login")
    var isLogin: Boolean = false,
    @JsonFieldName("success")
    var success: Boolean = false,
    @JsonFieldName("message_style")
    var messageStyle: String = "",
    @JsonFieldName("message_data")
    var messageData: MessageData = MessageData()
)
