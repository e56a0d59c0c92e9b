package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property has a default, so an absent success reads as false.
 */
data class SubmitGPTBiographyResult(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,

    @JsonFieldName("success")
    val success: Boolean = false,

    @JsonFieldName("message_style")
    val messageStyle: String = "",

    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData()
)
