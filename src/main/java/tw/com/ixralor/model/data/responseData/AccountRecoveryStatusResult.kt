/*
 * Response model that Gson fills from snake_case JSON keys given by SerializedName; every
 * parameter has a default, so absent keys keep those values.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class AccountRecoveryStatusResult(

	@field:SerializedName("is_login")
	val isLogin: Boolean = false,

	@field:SerializedName("is_maintaining")
	val isMaintaining: Boolean = false,

	@field:SerializedName("message_style")
	val messageStyle: String = "",

	@field:SerializedName("message_data")
	val messageData: MessageData = MessageData()

)
