package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as the step 1 result, but data holds a GPTBiographyStyleList instead.
 */
data class GPTBiographyStep2Result(
	@b_2(value = "is_login")
	val isLogin: Boolean = false,
	@b_2(value = "message_style")
	val messageStyle: String = "",
	@b_2(value = "message_data")
	val messageData: MessageData = MessageData(),
	@b_2(value = "data")
	val data: GPTBiographyStyleList = GPTBiographyStyleList()
)
