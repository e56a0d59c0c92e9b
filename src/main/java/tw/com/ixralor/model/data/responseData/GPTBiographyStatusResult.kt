package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the step results, this carries a success flag; defaults keep data and messageData
 * non-null.
 */
data class GPTBiographyStatusResult(
	@b_2(value = "is_login")
	val isLogin: Boolean = false,
	@b_2(value = "success")
	val success: Boolean = false,
	@b_2(value = "message_style")
	val messageStyle: String = "",
	@b_2(value = "message_data")
	val messageData: MessageData = MessageData(),
	@b_2(value = "data")
	val data: GPTBiographyStatus = GPTBiographyStatus()
)
