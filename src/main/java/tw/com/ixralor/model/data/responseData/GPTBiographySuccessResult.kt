/*
 * Wraps biography success data with login state and a styled message; since every property has a
 * default, missing JSON keys keep that default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GPTBiographySuccessResult(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("data")
    val data: GPTBiographySuccessData = GPTBiographySuccessData(),
)
