/*
 * Holds the JSON reply to an AI resume import: a login flag, a success flag, a style string and
 * the message data. Every parameter has a default, so keys missing from the JSON keep those
 * defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ReadAIResumeImportResult(

	@SerializedName("is_login")
	val isLogin: Boolean = false,

	@SerializedName("message_data")
	val messageData: MessageData = MessageData(),

	@SerializedName("message_style")
	val messageStyle: String = "",

	@SerializedName("success")
	val success: Boolean = false
)
