/*
 * Step-one response envelope: a login flag, a message style with MessageData, and
 * GPTBiographyStep1Data under data; unlike the status result, it has no success flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GPTBiographyStep1Result(
	@SerializedName(value = "is_login")
	val isLogin: Boolean = false,
	@SerializedName(value = "message_style")
	val messageStyle: String = "",
	@SerializedName(value = "message_data")
	val messageData: MessageData = MessageData(),
	@SerializedName(value = "data")
	val data: GPTBiographyStep1Data = GPTBiographyStep1Data()
)
