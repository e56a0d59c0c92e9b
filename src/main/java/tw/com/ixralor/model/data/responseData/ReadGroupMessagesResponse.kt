/*
 * Holds the JSON reply when reading group messages. It has the same login, success and message
 * data fields as the other replies. Here "message_style" is parsed into the MessageStyle enum,
 * which falls back to NONE when the key is absent.
 */
package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

data class ReadGroupMessagesResponse(

	@SerializedName("is_login")
	val isLogin: Boolean = false,

	@SerializedName("success")
	val success: Boolean = false,

	@SerializedName("message_style")
	val messageStyle: MessageStyle = MessageStyle.NONE,

	@SerializedName("message_data")
	val messageData: MessageData = MessageData(),
)
