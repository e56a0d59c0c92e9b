/*
 * Wraps a status response: login and success flags, a message style with its MessageData, and the
 * GPTBiographyStatus under the data key, each defaulting when missing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GPTBiographyStatusResult(
	@SerializedName(value = "is_login")
	val isLogin: Boolean = false,
	@SerializedName(value = "success")
	val success: Boolean = false,
	@SerializedName(value = "message_style")
	val messageStyle: String = "",
	@SerializedName(value = "message_data")
	val messageData: MessageData = MessageData(),
	@SerializedName(value = "data")
	val data: GPTBiographyStatus = GPTBiographyStatus()
)
