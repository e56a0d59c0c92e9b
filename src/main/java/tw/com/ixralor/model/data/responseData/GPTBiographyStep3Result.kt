package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Defaults give a no-argument instance: false, empty strings, empty nested objects.
 */
data class GPTBiographyStep3Result(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,

    @JsonFieldName("message_style")
    val messageStyle: String = "",

    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),

    @JsonFieldName("data")
    val data: GPTBiographyLoadInfo = GPTBiographyLoadInfo(),
)
