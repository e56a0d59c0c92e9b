package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Has no success field, unlike GPTBiographyStatusResult; data defaults to an empty
 * GPTBiographyStep1Data.
 */
data class GPTBiographyStep1Result(
	@b_2(value = "is_login")
	val isLogin: Boolean = false,
	@b_2(value = "message_style")
	val messageStyle: String = "",
	@b_2(value = "message_data")
	val messageData: MessageData = MessageData(),
	@b_2(value = "data")
	val data: GPTBiographyStep1Data = GPTBiographyStep1Data()
)
