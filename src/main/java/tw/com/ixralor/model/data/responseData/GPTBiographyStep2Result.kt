/*
 * Step-two response envelope, shaped like the step-one result but carrying a GPTBiographyStyleList
 * under data, which defaults to a no-argument instance.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GPTBiographyStep2Result(
	@SerializedName(value = "is_login")
	val isLogin: Boolean = false,
	@SerializedName(value = "message_style")
	val messageStyle: String = "",
	@SerializedName(value = "message_data")
	val messageData: MessageData = MessageData(),
	@SerializedName(value = "data")
	val data: GPTBiographyStyleList = GPTBiographyStyleList()
)
