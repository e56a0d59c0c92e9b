package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same envelope fields as GPTBiographyStep3Result; only the type of data differs.
 */
data class GPTBiographySuccessResult(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("message_style")
    val messageStyle: String = "",
    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),
    @JsonFieldName("data")
    val data: GPTBiographySuccessData = GPTBiographySuccessData(),
)
