package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so a bare instance reads as not logged in and unsuccessful.
 */
data class ImportGPTBiographyResult(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("success")
    val success: Boolean = false,
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData()
)
